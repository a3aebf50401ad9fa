/*
 * Runs the app's start screen. On the first creation it shows a splash of labels and images for
 * four seconds. After that it shows a list of cheat-sheet titles, and tapping a row opens a second
 * activity with the matching image asset. Android lifecycle, key and menu callbacks become named
 * events such as activity_create, activity_resume and pro_click, which processBA dispatches to the
 * underscore-prefixed static methods below. onCreate waits in WaitForLayout until the root layout
 * has a size; afterFirstLayout then builds activityBA, runs process globals once and per-instance
 * globals each time, and raises create and then resume. Static fields hold the state shared
 * between instances and with the viewer, above all the image names, the titles and the selected
 * URI; mostCurrent points at the live instance and is cleared on pause.
 */
package obtevel.physicscheatsheetsfree;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause,
	 * and the static event methods read it, so they expect an instance to be current whenever they
	 * run.
	 */
	static main mostCurrent;
	/**
	 * Makes initializeProcessGlobals reset the process-wide fields once per process, not on each
	 * recreation.
	 */
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static so that WaitForLayout can read it. Each onCreate resets it to false, and it becomes
	 * true once the layout has a nonzero width.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process. It decides whether
     * onCreate builds processBA and whether _activity_create shows the splash.
     */
    static boolean isFirst = true;
    private static final boolean fullScreen = false;
    private static final boolean includeTitle = true;
    /**
     * A paused instance that was not finishing, held weakly so that a later onCreate can finish it
     * if it is a different object; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    ActivityWrapper _activity;
    public static BA processBA;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Filled on the first key event with whether an activity_keypress handler exists, so the
     * lookup runs once per instance; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and records the screen density;
        // later creations reuse both and instead finish a leftover paused instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "obtevel.physicscheatsheetsfree", "main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                anywheresoftware.b4a.keywords.Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Cleared so that no event uses the old instance's BA until afterFirstLayout sets a new
        // one.
        processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views have no size yet at this point, so setup is deferred to a runnable that polls the
        // main handler every 5 ms.
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means layout has not happened yet, so the runnable reschedules itself
			// and tries again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so the root keeps the size it was first
			// laid out with while the event methods place views from the activity size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			// Runs on whichever instance is current at that moment, which may not be the one that
			// posted the runnable.
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. activityBA must exist before globals create the view wrappers and before
	 * activity_create loads the layout, and process globals run before instance globals so that
	 * _activity_create finds its lists and timer already allocated.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "obtevel.physicscheatsheetsfree", "main");
        processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
        anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is the only argument, and _activity_create receives it as _firsttime.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current, or this one paused, during activity_create, the
		// resume event is not raised from here.
		if (mostCurrent == null || this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	/**
	 * Collects the items added while the screen is built; they become real menu entries only when
	 * Android calls onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false when there are no items tells Android not to show a menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// The event name is lowercased, so an item added with event name Pro raises pro_click,
			// which reaches _pro_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            
		}
		return true;
	}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender, and returning true marks the click as
			// consumed.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Returns true when a keypress handler ran and did not return false. The key then skips the
     * default handling, so for example the back key does not close the activity.
     */
    private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// a missing result counts as handled
			if (res == null || res)
				return true;
		}
		return false;
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeyDownHandler(keyCode, event))
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}
    
    /**
     * Works the same way as the keypress handler, for activity_keyup, with its own cached lookup.
     */
    private Boolean onKeyUpHandler(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return false;
	}

    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpHandler(keyCode, event))
			return true;
		else
			return super.onKeyUp(keyCode, event);
	}
 @Override
	public void onNewIntent(android.content.Intent intent) {
		// Only stores the intent so that later getIntent calls see the newest one; no event is
		// raised.
		this.setIntent(intent);
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before the first layout
        // raises no events.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the handler whether the activity is being closed (true) or only paused
        // (false).
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until onResume or a new onCreate, no instance is current.
        mostCurrent = null;

        // Only a pause without finishing is remembered, so the next onCreate can finish this
        // instance if it is still around.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting the event instead of raising it directly makes it run after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly so that a pending message does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops the message if another instance became current, or this one paused, before it
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes the results of activities started for a result on to the dispatcher.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which reaches _globals and gives this instance fresh view
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _unixicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public static anywheresoftware.b4a.objects.IntentWrapper _market = null;
public static String _uri = "";
public static anywheresoftware.b4a.objects.IntentWrapper _market2 = null;
public static String _uri2 = "";
public static String _webtitle = "";
public static int _upos = 0;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public static anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public static anywheresoftware.b4a.objects.collections.List _bitmaps = null;
public static anywheresoftware.b4a.objects.collections.List _nombres = null;
public static anywheresoftware.b4a.objects.collections.List _nombres2 = null;
public static anywheresoftware.b4a.objects.collections.List _files = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public obtevel.physicscheatsheetsfree.webview _webview = null;
public static int _seleccionado = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
public static int _i = 0;
/**
 * On the first creation it lays out a splash. On a 720 x 1280 activity, label3 is the left strip,
 * 120 wide and full height. imageview1 starts at x 120 and is 800 tall and 1200 wide. label2 is a
 * full-width band from y 800 to 960, and label4 starts at y 960 and fills to the bottom.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("Layout_Main",mostCurrent.activityBA);
mostCurrent._listview1.Initialize(mostCurrent.activityBA,"ListView1");
if (_firsttime) { 
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setTop((int) (0));
mostCurrent._label3.setLeft((int) (0));
mostCurrent._label3.setHeight(mostCurrent._activity.getHeight());
mostCurrent._label3.setWidth((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getWidth()/(double)6)));
mostCurrent._label4.setTop((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8*6)));
mostCurrent._label4.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._label4.getTop()));
mostCurrent._label4.setWidth(mostCurrent._activity.getHeight());
mostCurrent._label4.setLeft((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getWidth()/(double)6)));
mostCurrent._label2.setLeft((int) (0));
mostCurrent._label2.setWidth(_lv.Width);
mostCurrent._imageview1.setTop((int) (0));
mostCurrent._imageview1.setLeft((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getWidth()/(double)6)));
mostCurrent._imageview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8*5)));
mostCurrent._imageview1.setWidth((int) (mostCurrent._imageview1.getHeight()*1.5));
mostCurrent._label2.setTop((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8*5)));
mostCurrent._label2.setHeight((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8)));
mostCurrent._label2.setLeft((int) (0));
mostCurrent._label2.setWidth(mostCurrent._activity.getWidth());
int _mar = 0;
// margin around the icon inside the bottom band
_mar = (int) (mostCurrent._label2.getHeight()/(double)8);
// With the 160-high band the margin is 20, so the icon sits at x 120 + 40 = 160 and y 820 and is a
// 120 square.
mostCurrent._unixicon.setLeft((int) (mostCurrent._label3.getLeft()+mostCurrent._label3.getWidth()+_mar+_mar));
mostCurrent._unixicon.setTop((int) (mostCurrent._label2.getTop()+_mar));
mostCurrent._unixicon.setHeight((int) (mostCurrent._label2.getHeight()-_mar-_mar));
mostCurrent._unixicon.setWidth(mostCurrent._unixicon.getHeight());
mostCurrent._label1.setTop(mostCurrent._label2.getTop());
mostCurrent._label1.setHeight(mostCurrent._label2.getHeight());
mostCurrent._label1.setLeft((int) (mostCurrent._unixicon.getLeft()+mostCurrent._unixicon.getWidth()));
// With the numbers above, label1 starts at x 280 and is 720 - 120 - 120 = 480 wide.
mostCurrent._label1.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._unixicon.getWidth()-mostCurrent._label3.getWidth()));
// The lists are filled before the timer starts, so they are ready when the tick builds the list
// screen.
_gettext();
// The splash lasts 4000 ms; the tick hides it and builds the list screen.
_timer1.Initialize(processBA,"Timer1",(long) (4000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Later creations skip the splash and build the list screen at once, so a splash timer still running
// (the screen was rotated during the splash) is stopped and does not build it a second time.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The lists filled by _gettext are process-wide, so this path reuses the entries from the first
// creation and does not rebuild them.
_sigueinicio();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Redraws the list when the activity comes back to the front.
mostCurrent._listview1.Invalidate();
return "";
}
public static String  _ad_failedtoreceivead(String _errorreason) throws Exception{
// Only logs the reason; nothing here retries the request.
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorreason);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
public static String  _exit_click() throws Exception{
// After this finish, onPause reports UserClosed as true.
mostCurrent._activity.Finish();
return "";
}
/**
 * Fills the process-wide lists. _bitmaps gets the accepted asset names in the order ListFiles
 * returns them, and _nombres and _nombres2 get a fixed title and subtitle per sheet, paired with
 * _bitmaps by index.
 */
public static String  _gettext() throws Exception{
_bitmaps.Initialize();
_nombres.Initialize();
_nombres2.Initialize();
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirAssets());
{
final double step10 = 1;
// With no files the limit is -1 and the body never runs. _i is the shared static counter that the
// list-building loop also uses.
final double limit10 = (double) (_files.getSize()-1);
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i += step10) {
// Lets pending UI messages run between files during the scan.
anywheresoftware.b4a.keywords.Common.DoEvents();
String _f = BA.ObjectToString(_files.Get(_i));
anywheresoftware.b4a.keywords.Common.Log("f:"+_f);
// only the sheet images, not the menu and splash assets
if (_f.toLowerCase().endsWith(".png") && _f.equals("exit.png") == false && _f.equals("moreapps.png") == false && _f.equals("atomicon.png") == false && _f.equals("background.png") == false && _f.equals("icopeq.png") == false) { 
_bitmaps.Add((Object)(_f));
// Stops as soon as more than 50 names are kept, so at most 51 images are listed.
if (_bitmaps.getSize()>50) { 
break;
 };
 };
 }
};
// The list row at index n shows _nombres n and _nombres2 n and opens _bitmaps n. These entries
// must therefore follow the order in which images were kept, and there must be at least as many
// titles as kept images.
_nombres.Add((Object)("Physics Cheat Sheets"));
_nombres2.Add((Object)("Introduction to physics. Relative deviation. Prefixes. Units for Area and Volume"));
_nombres.Add((Object)("Force and Motion"));
_nombres2.Add((Object)("Average Speed. Velocity. Acceleration. Equation of linear motion"));
_nombres.Add((Object)("Force and Motion"));
_nombres2.Add((Object)("Finding velocity. Finding Acceleration. Graph of motion"));
_nombres.Add((Object)("Force and Motion"));
_nombres2.Add((Object)("Momentum. Newton's first law"));
_nombres.Add((Object)("Force and Motion"));
_nombres2.Add((Object)("Newton second and third law. Impulse. Gravitational field strength. Weight"));
_nombres.Add((Object)("Force and Motion"));
_nombres2.Add((Object)("Vertical Motion. Lifts"));
_nombres.Add((Object)("Force and Motion"));
_nombres2.Add((Object)("Lifts"));
_nombres.Add((Object)("Force and Motion"));
_nombres2.Add((Object)("Pulleys. Vectors"));
_nombres.Add((Object)("Force and Motion"));
_nombres2.Add((Object)("Inclined plane. Forces in equilibrium. Work done"));
_nombres.Add((Object)("Force and Motion"));
_nombres2.Add((Object)("Energy. Power AND efficiency. Hooke's law"));
_nombres.Add((Object)("Force and Pressure"));
_nombres2.Add((Object)("Density. Pressure. Gas Pressure"));
_nombres.Add((Object)("Force and Pressure"));
_nombres2.Add((Object)("Pressure in a capillary tube. Barometer"));
_nombres.Add((Object)("Force and Pressure"));
_nombres2.Add((Object)("Pascal's principle. Archimedes principle"));
_nombres.Add((Object)("Force and Pressure"));
_nombres2.Add((Object)("Heat. Boyle's law. Pressure law"));
_nombres.Add((Object)("Force and Pressure"));
_nombres2.Add((Object)("Charles's law"));
_nombres.Add((Object)("Light"));
_nombres2.Add((Object)("Refractive index"));
_nombres.Add((Object)("Light"));
_nombres2.Add((Object)("Lens"));
_nombres.Add((Object)("Light"));
_nombres2.Add((Object)("Astronomical Telescope. Compound Microscope"));
_nombres.Add((Object)("Wave"));
_nombres2.Add((Object)("Oscillation. Displacement time and distance graph"));
_nombres.Add((Object)("Wave"));
_nombres2.Add((Object)("Interference"));
_nombres.Add((Object)("Electricity"));
_nombres2.Add((Object)("Sum of charge. Current"));
_nombres.Add((Object)("Electricity"));
_nombres2.Add((Object)("Potential difference.Resistance"));
_nombres.Add((Object)("Electricity"));
_nombres2.Add((Object)("Potential and potential difference"));
_nombres.Add((Object)("Electricity"));
_nombres2.Add((Object)("Electromotive force and internal resistance. Electrical Energy"));
_nombres.Add((Object)("Electricity"));
_nombres2.Add((Object)("Electrical Power. Efficiency"));
_nombres.Add((Object)("Electromagnetism"));
_nombres2.Add((Object)("Transformers"));
_nombres.Add((Object)("Electriomagnetism"));
_nombres2.Add((Object)("Transformers"));
_nombres.Add((Object)("Electronics"));
_nombres2.Add((Object)("Electronics I"));
_nombres.Add((Object)("Electronics"));
_nombres2.Add((Object)("Electronics II. Cathode ray oscilloscope"));
_nombres.Add((Object)("Radioactivity"));
_nombres2.Add((Object)("Radioactivity"));
_nombres.Add((Object)("Physics Formulas 1"));
_nombres2.Add((Object)("Electric Charges and fields"));
_nombres.Add((Object)("Physics Formulas 2"));
_nombres2.Add((Object)("Electric Charges and fields"));
_nombres.Add((Object)("Physics Formulas 3"));
_nombres2.Add((Object)("Capacitance"));
_nombres.Add((Object)("Physics Formulas 4"));
_nombres2.Add((Object)("Current. Resistance"));
_nombres.Add((Object)("Physics Formulas 5"));
_nombres2.Add((Object)("Magnetism"));
_nombres.Add((Object)("Physics Formulas 6"));
_nombres2.Add((Object)("Inductive and rcl circuits"));
_nombres.Add((Object)("Physics Formulas 7"));
_nombres2.Add((Object)("AC Circuits"));
_nombres.Add((Object)("Physics Formulas 8"));
_nombres2.Add((Object)("Electromagnetics. Light"));
_nombres.Add((Object)("Physics Formulas 9"));
_nombres2.Add((Object)("Light"));
anywheresoftware.b4a.keywords.Common.Log("Cargadas "+BA.NumberToString(_bitmaps.getSize())+" imagenes");
return "";
}

public static void initializeProcessGlobals() {
    
    // Runs both activities' process globals once per process. A checked exception is wrapped in
    // RuntimeException because the lifecycle path that calls this declares none.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        		main._process_globals();
webview._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Runs on each creation through the globals event. These wrappers belong to the instance, so a
 * recreated activity never reuses the previous instance's views; _i is reset as well.
 */
public static String  _globals() throws Exception{
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
_i = 0;
mostCurrent._bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._unixicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_seleccionado = _position;
_upos = _position;
// Builds an inline HTML page whose img tag points at the asset. The name is lowercased and each
// space becomes %20, so Lens 1.png becomes lens%201.png.
_uri = "<html><body><img  src='file:///android_asset/"+BA.ObjectToString(_bitmaps.Get(_seleccionado)).toLowerCase().replace(" ","%20")+"'></img></body></html>";
anywheresoftware.b4a.keywords.Common.Log("URI:"+_uri);
// The page and the title are stored in process-wide fields before the viewer starts; _upos and
// _seleccionado keep the chosen row.
_webtitle = BA.ObjectToString(_nombres.Get(_seleccionado));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("webview"));
return "";
}
public static String  _otherapps_click() throws Exception{
// Reuses _uri, which the next item click overwrites with its page.
_uri = "market://search?q=pub:ObteVel";
_market.Initialize("android.intent.action.VIEW",_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_market.getObject()));
return "";
}
public static String  _pro_click() throws Exception{
_uri2 = "market://details?id=obtevel.physicscheatsheets";
_market2.Initialize("android.intent.action.VIEW",_uri2);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_market2.getObject()));
return "";
}
/**
 * Called once per process from initializeProcessGlobals. It allocates the lists and the timer that
 * _activity_create and _gettext then fill.
 */
public static String  _process_globals() throws Exception{
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = "";
_market2 = new anywheresoftware.b4a.objects.IntentWrapper();
_uri2 = "";
_webtitle = "";
_upos = (int) (0);
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_bitmaps = new anywheresoftware.b4a.objects.collections.List();
_nombres = new anywheresoftware.b4a.objects.collections.List();
_nombres2 = new anywheresoftware.b4a.objects.collections.List();
_files = new anywheresoftware.b4a.objects.collections.List();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_seleccionado = 0;
return "";
}
/**
 * Builds the list screen, either from the splash timer or directly on a later creation. The ad is
 * added first because the list's height is the activity height minus the ad's height.
 */
public static String  _sigueinicio() throws Exception{
mostCurrent._activity.LoadLayout("Layout_Main",mostCurrent.activityBA);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview1.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._adview1.getHeight()));
// Centres the ad horizontally: on a 720-wide activity with a 640 px ad (320 dip at density 2),
// left is 360 - 320 = 40.
mostCurrent._adview1.setLeft((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._adview1.getWidth()/(double)2)));
mostCurrent._adview1.LoadAd();
// The list spans the full width and ends where the ad begins.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-mostCurrent._adview1.getHeight()));
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._unixicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
// Each row is 70 dip: the title is 20 dip tall at the top, and the subtitle starts at 21 dip and
// is 50 dip tall.
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setWidth((int) (mostCurrent._listview1.getWidth()-mostCurrent._listview1.getTwoLinesAndBitmap().Label.getLeft()));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (205),(int) (92),(int) (92)));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (21)));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (11));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setWidth((int) (mostCurrent._listview1.getWidth()-mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.getLeft()));
// One 50 dip icon is decoded once and used for every row.
mostCurrent._bitmap1.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atomicon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
{
final double step43 = 1;
final double limit43 = (double) (_bitmaps.getSize()-1);
// Adds one row per kept image, so titles beyond the image count are never shown.
for (_i = (int) (0); (step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43); _i += step43) {
anywheresoftware.b4a.keywords.Common.Log("Bitmaps.Get("+BA.NumberToString(_i)+"):"+BA.ObjectToString(_bitmaps.Get(_i)));
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToString(_nombres.Get(_i)),BA.ObjectToString(_nombres2.Get(_i)),(android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
 }
};
// The menu items exist only once the list screen is built. Their event names Pro, OtherApps and
// Exit lead to _pro_click, _otherapps_click and _exit_click.
mostCurrent._activity.AddMenuItem2("Remove Ads","Pro",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icopeq.png").getObject()));
mostCurrent._activity.AddMenuItem2("More Apps!","OtherApps",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moreapps.png").getObject()));
mostCurrent._activity.AddMenuItem2("Exit","Exit",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png").getObject()));
return "";
}
public static String  _timer1_tick() throws Exception{
// The timer is stopped first so that the splash is replaced only once.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._unixicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sigueinicio();
return "";
}
}
