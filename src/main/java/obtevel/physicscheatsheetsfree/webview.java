/*
 * Hosts a screen that shows one sheet image as HTML in a web view, with an ad banner and Back,
 * previous and next buttons, on top of the BA event runtime. Android lifecycle callbacks are
 * turned into named events ("activity_create", "activity_resume", "activity_pause", key and menu
 * events) raised through the process-wide processBA, which reaches the static underscore handlers
 * below. Creation is split in two: onCreate installs the layout, and WaitForLayout finishes setup
 * once the layout has a measured size. The static mostCurrent points at the live instance. The
 * handlers share the current index, HTML and title with main through its static fields.
 */
package obtevel.physicscheatsheetsfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class webview extends Activity implements B4AActivity {
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    private static final boolean includeTitle = true;
    private static final boolean fullScreen = false;
    /**
     * Set in onCreate and onResume and cleared in onPause; the static handlers and the posted
     * runnables act only through this reference.
     */
    static webview mostCurrent = null;
    static boolean afterFirstLayout = false;
    public static BA processBA = null;
    BALayout layout;
    /**
     * Process-wide flag: true until the first activity_create is raised, so processBA is built
     * only once per process.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Cached lookups of whether a key handler exists; null means not yet asked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Kept only while an instance is paused but not finishing, so the next onCreate can finish
     * that old instance.
     */
    public static WeakReference<Activity> previousOne = null;
    public Common __c = null;
    public WebViewWrapper _webview1 = null;
    public LayoutValues _lv = null;
    public ButtonWrapper _btnright = null;
    public ButtonWrapper _btnleft = null;
    public ButtonWrapper _btnback = null;
    public AdViewWrapper _adview1 = null;
    public main _main = null;

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On the first creation the shared processBA and the device scale are set up. Later
        // creations instead finish a leftover paused instance so that only one stays alive.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "obtevel.physicscheatsheetsfree", "webview");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                Common.Log("Killing previous instance (webview).");
                activity.finish();
            }
        }
        mostCurrent = this;
        // Cleared until afterFirstLayout builds the activity-level BA, so no events are routed to
        // a view tree that has no size yet.
        processBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // The layout has no size until Android measures it, so setup is finished by WaitForLayout,
        // which polls every 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        this.activityBA = new BA(this, this.layout, processBA, "obtevel.physicscheatsheetsfree", "webview");
        // Held weakly so processBA does not keep a finished activity alive.
        processBA.activityBA = new WeakReference<>(this.activityBA);
        this._activity = new ActivityWrapper(this.activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        // Globals must be raised before activity_create, because _activity_create uses the
        // wrappers that _globals creates.
        initializeGlobals();
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (webview) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have started another activity or replaced this one; in that case the
        // resume event is skipped.
        if (mostCurrent == null || mostCurrent != this) {
            return;
        }
        processBA.setActivityPaused(false);
        Common.Log("** Activity (webview) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override // anywheresoftware.b4a.B4AActivity
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use; with no items, onCreateOptionsMenu returns false and
        // no options menu is shown.
        if (this.menuItems == null) {
            this.menuItems = new ArrayList<>();
        }
        this.menuItems.add(item);
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (this.menuItems != null) {
            for (B4AMenuItem item : this.menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                // The event name is lowercased, so a listener raises, for example, "mymenu_click"
                // for an item named "MyMenu".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            return true;
        }
        return false;
    }

    public static Class<?> getObject() {
        return webview.class;
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.onKeySubExist == null) {
            // Looked up once per instance; each later key press reuses the cached answer.
            this.onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (this.onKeySubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(this._activity, false, "activity_keypress", false, keyCode);
            // A handler that returns nothing (null) counts as handled, so the key is consumed;
            // only an explicit false passes it on to Android.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override // android.app.Activity
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.onKeyUpSubExist == null) {
            this.onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (this.onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(this._activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        // The intent is only stored; the reload happens when _activity_resume runs.
        setIntent(intent);
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        // If the layout was never measured, afterFirstLayout never ran and no BA objects exist, so
        // there is nothing to pause.
        if (this._activity == null) {
            return;
        }
        Msgbox.dismiss(true);
        Common.Log("** Activity (webview) Pause, UserClosed = " + this.activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(this._activity, true, "activity_pause", false, this.activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered weakly, so a new instance can
        // close it in onCreate.
        if (!this.activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises the resume
        // itself. Later resumes are posted so they run after pending messages, through
        // ResumeMessage.
        if (this.activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to processBA, which dispatches them to whichever caller started the other
        // activity.
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
        mostCurrent._adview1.Initialize(mostCurrent.activityBA, "Ad", "YOUR_ADMOB_PUBLISHER_ID");
        mostCurrent._adview1.setVisible(false);
        mostCurrent._activity.AddView(mostCurrent._adview1.getObject(), 0, 0, Common.DipToCurrent(320), Common.DipToCurrent(50));
        mostCurrent._adview1.setVisible(true);
        mostCurrent._adview1.setTop(mostCurrent._activity.getHeight() - mostCurrent._adview1.getHeight());
        mostCurrent._adview1.setLeft((int) (Common.Floor(mostCurrent._activity.getWidth() / 2.0d) - Common.Floor(mostCurrent._adview1.getWidth() / 2.0d)));
        mostCurrent._adview1.LoadAd();
        // The layout is loaded before the sizing lines below, which work on its views.
        mostCurrent._activity.LoadLayout("layout_webview", mostCurrent.activityBA);
        mostCurrent._webview1.setWidth(mostCurrent._activity.getWidth());
        mostCurrent._webview1.setTop(0);
        // The web view fills the height above the banner, from top 0 down to the banner's top
        // edge.
        mostCurrent._webview1.setHeight(mostCurrent._activity.getHeight() - mostCurrent._adview1.getHeight());
        mostCurrent._activity.setTitle(main._webtitle);
        mostCurrent._btnleft.setHeight((int) Common.Floor(mostCurrent._webview1.getHeight() / 8.3d));
        mostCurrent._btnright.setHeight((int) Common.Floor(mostCurrent._webview1.getHeight() / 8.3d));
        mostCurrent._btnback.setHeight((int) Common.Floor(mostCurrent._webview1.getHeight() / 8.3d));
        mostCurrent._btnleft.setTop((int) Common.Floor((mostCurrent._webview1.getHeight() / 9.0d) * 8.0d));
        mostCurrent._btnright.setTop((int) Common.Floor((mostCurrent._webview1.getHeight() / 9.0d) * 8.0d));
        mostCurrent._btnback.setTop((int) Common.Floor((mostCurrent._webview1.getHeight() / 9.0d) * 8.0d));
        // Columns are one sixth of the activity width. At 720 pixels that is 120 each: Back at 0,
        // previous at 120 and next at 240, all 120 wide. The right half stays free.
        mostCurrent._btnleft.setLeft((int) (Common.Floor(mostCurrent._activity.getWidth() / 6.0d) * 1.0d));
        mostCurrent._btnleft.setText("<<<");
        mostCurrent._btnright.setText(">>>");
        mostCurrent._btnback.setText("Back");
        mostCurrent._btnleft.setWidth((int) (Common.Floor(mostCurrent._activity.getWidth() / 6.0d) * 1.0d));
        mostCurrent._btnback.setWidth((int) (Common.Floor(mostCurrent._activity.getWidth() / 6.0d) * 1.0d));
        mostCurrent._btnback.setLeft((int) (Common.Floor(mostCurrent._activity.getWidth() / 6.0d) * 0.0d));
        mostCurrent._btnright.setLeft((int) (Common.Floor(mostCurrent._activity.getWidth() / 6.0d) * 2.0d));
        mostCurrent._btnright.setWidth((int) (Common.Floor(mostCurrent._activity.getWidth() / 6.0d) * 1.0d));
        mostCurrent._activity.setTitle(main._webtitle);
        mostCurrent._webview1.setColor(Colors.White);
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        // The page comes from main._uri, so any change the arrow buttons make to it shows up the
        // next time this activity resumes.
        mostCurrent._webview1.LoadHtml(main._uri);
        return "";
    }

    public static String _ad_failedtoreceivead(String _errorreason) throws Exception {
        Common.Log("failed: " + _errorreason);
        return "";
    }

    public static String _ad_receivead() throws Exception {
        Common.Log("received");
        return "";
    }

    public static String _btnback_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _btnleft_click() throws Exception {
        // Stops at the first entry, so the index never goes below 0.
        if (main._seleccionado > 0) {
            main._seleccionado--;
            // Show the selected sheet image from the app's assets
            main._uri = "<html><body><img   src='file:///android_asset/" + String.valueOf(main._bitmaps.Get(main._seleccionado)).toLowerCase().replace(" ", "%20") + "'/></body></html>";
            main._webtitle = String.valueOf(main._nombres.Get(main._seleccionado));
            mostCurrent._activity.setTitle(main._nombres.Get(main._seleccionado) + " - " + main._nombres2.Get(main._seleccionado));
            // Starts this same activity again so the new main._uri and title are shown.
            Common.StartActivity(mostCurrent.activityBA, "webview");
        }
        return "";
    }

    public static String _btnright_click() throws Exception {
        // Stops at the last entry: with 10 entries, index 9 does not advance.
        if (main._seleccionado < main._bitmaps.getSize() - 1) {
            main._seleccionado++;
            main._uri = "<html><body><img   src='file:///android_asset/" + String.valueOf(main._bitmaps.Get(main._seleccionado)).toLowerCase().replace(" ", "%20") + "'/></body></html>";
            main._webtitle = String.valueOf(main._nombres.Get(main._seleccionado));
            mostCurrent._activity.setTitle(main._nombres.Get(main._seleccionado) + " - " + main._nombres2.Get(main._seleccionado));
            Common.StartActivity(mostCurrent.activityBA, "webview");
        }
        return "";
    }

    public static void initializeProcessGlobals() {
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override // android.view.MenuItem.OnMenuItemClickListener
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The menu item title is passed as the event sender.
            processBA.raiseEvent(menuItem.getTitle(), this.eventName + "_click");
            return true;
        }
    }

    public static String _globals() throws Exception {
        // Fresh wrappers are created for each activity instance; they stay empty until
        // _activity_create initializes the ad view and the layout load uses the others.
        mostCurrent._webview1 = new WebViewWrapper();
        mostCurrent._lv = new LayoutValues();
        mostCurrent._btnright = new ButtonWrapper();
        mostCurrent._btnleft = new ButtonWrapper();
        mostCurrent._btnback = new ButtonWrapper();
        mostCurrent._adview1 = new AdViewWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override // java.lang.Runnable
        public void run() {
            // Skips the resume if this instance was paused or replaced between posting and
            // running, because mostCurrent then differs.
            if (webview.mostCurrent == null || webview.mostCurrent != this.activity.get()) {
                return;
            }
            webview.processBA.setActivityPaused(false);
            Common.Log("** Activity (webview) Resume **");
            webview.processBA.raiseEvent(webview.mostCurrent._activity, "activity_resume");
        }
    }

    // Polls until the layout has been measured, then finishes activity creation.
    private static class WaitForLayout implements Runnable {
        private WaitForLayout() {
        }

        @Override // java.lang.Runnable
        public void run() {
            // Guards against a second run once setup has already happened for this creation.
            if (webview.afterFirstLayout) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so the check is posted
            // again 5 ms later.
            if (webview.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pins the layout params to the measured size before the runtime adds views, so later
            // layout passes keep that size.
            webview.mostCurrent.layout.getLayoutParams().height = webview.mostCurrent.layout.getHeight();
            webview.mostCurrent.layout.getLayoutParams().width = webview.mostCurrent.layout.getWidth();
            webview.afterFirstLayout = true;
            webview.mostCurrent.afterFirstLayout();
        }
    }
}
