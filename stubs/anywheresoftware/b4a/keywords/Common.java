// Stand-in for the anywheresoftware.b4a runtime: the keywords the app's subs call.
package anywheresoftware.b4a.keywords;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final File File = new File();

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    /** Dip to pixels at the device scale. */
    public static int DipToCurrent(int length) {
        return Math.round(length * BALayout.getDeviceScale());
    }

    /** A percentage of the activity's width, in pixels. */
    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * ba.vg.getWidth());
    }

    /**
     * Only Width is set in this stub. B4A's own also gives Height and Scale.
     */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues values = new LayoutValues();
        values.Width = ba.context.getResources().getDisplayMetrics().widthPixels;
        return values;
    }

    /**
     * Android offers no public way to run queued messages from inside a handler, so the queue goes
     * on once the running sub returns.
     */
    public static void DoEvents() {
    }

    /** Starts an Intent, or the activity of this package that the given name names. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent intent;
        if (activity instanceof Intent)
            intent = (Intent) activity;
        else
            intent = new Intent(ba.context, Class.forName(ba.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
        ba.context.startActivity(intent);
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        BitmapWrapper bitmap = new BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }
}
