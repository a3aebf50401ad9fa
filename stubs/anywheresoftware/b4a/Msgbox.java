// Stand-in for the anywheresoftware.b4a runtime's message boxes. The app shows none, so there is
// never a dialog to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean closeOnly) {
    }
}
