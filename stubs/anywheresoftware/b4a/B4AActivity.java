// Stand-in for the anywheresoftware.b4a runtime: what an activity of the app offers the runtime.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
