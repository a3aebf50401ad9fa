// Stand-in for the anywheresoftware.b4a runtime: the colour constants the app uses.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int White = 0xFFFFFFFF;
    public static final int DarkGray = 0xFF444444;

    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }
}
