// Stand-in for the anywheresoftware.b4a runtime: the activity as the app's subs see it.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
    }

    /**
     * Adds the views of layout res/layout/&lt;lower-case name&gt; and binds each, by its tag, to the
     * activity's field "_&lt;lower-case tag&gt;"; a button's click raises "&lt;lower-case tag&gt;_click".
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void LoadLayout(String layoutFile, final BA ba) throws Exception {
        // This stub reads res/layout. B4A's own LoadLayout reads a .bal file from the assets.
        int id = ba.context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout",
                ba.context.getPackageName());
        int first = ba.vg.getChildCount();
        LayoutInflater.from(ba.context).inflate(id, ba.vg, true);
        for (int i = first; i < ba.vg.getChildCount(); i++) {
            View view = ba.vg.getChildAt(i);
            final String name = ((String) view.getTag()).toLowerCase(BA.cul);
            ((ViewWrapper) ba.activity.getClass().getField("_" + name).get(ba.activity)).setObject(view);
            if (view instanceof Button) {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ba.raiseEvent(v, name + "_click");
                    }
                });
            }
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ba.vg.addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public int getWidth() {
        return ba.vg.getLayoutParams().width;
    }

    public int getHeight() {
        return ba.vg.getLayoutParams().height;
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    /** Hands the item to the activity and has Android ask for the options menu again. */
    public void AddMenuItem2(String title, String eventName, Bitmap bitmap) {
        ((B4AActivity) ba.activity).addMenuItem(
                new B4AMenuItem(title, new BitmapDrawable(ba.context.getResources(), bitmap), eventName));
        ba.activity.invalidateOptionsMenu();
    }

    public void Finish() {
        ba.activity.finish();
    }
}
