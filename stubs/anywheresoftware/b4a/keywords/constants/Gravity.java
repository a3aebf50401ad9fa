// Stand-in for the anywheresoftware.b4a runtime: the gravity constants the app uses.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int LEFT = android.view.Gravity.LEFT;
}
