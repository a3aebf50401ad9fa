// Stand-in for the anywheresoftware.b4a runtime: a button.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
    public void setText(CharSequence text) {
        view.setText(text);
    }
}
