// Stand-in for the anywheresoftware.b4a runtime: a label (TextView).
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
    public void setTextSize(float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextColor(int color) {
        view.setTextColor(color);
    }

    public void setGravity(int gravity) {
        view.setGravity(gravity);
    }
}
