// Stand-in for the anywheresoftware.b4a runtime: the screen's size, as the app reads it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width;
}
