// Stand-in for the ad service's banner, which is not rebuilt: a plain placeholder view. LoadAd
// answers as a service with no ad to give here, through "<event>_failedtoreceivead".
package anywheresoftware.b4a.admobwrapper;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName, String adUnitId) {
        TextView placeholder = new TextView(ba.context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(0xFFE0E0E0);
        placeholder.setTextColor(0xFF424242);
        setObject(placeholder);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void LoadAd() {
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(view, eventName + "_failedtoreceivead", "No ad to show");
            }
        });
    }
}
