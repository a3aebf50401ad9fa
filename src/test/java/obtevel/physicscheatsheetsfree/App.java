package obtevel.physicscheatsheetsfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as the system does, and plays the system's part for the activities it starts. */
final class App {
    private App() {
    }

    /** Launches the manifest's launcher activity in a new process, during the splash. */
    static ActivityController<main> launch() {
        // A new process: the statics of the last test's process start over.
        main.isFirst = true;
        webview.isFirst = true;
        // The manifest must declare a MAIN/LAUNCHER activity; without one,
        // getLaunchIntentForPackage gives null.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<main> controller = Robolectric.buildActivity(main.class, launch).setup();
        // Runs only the first 100 ms of posted work, so the 4 s splash timer is still pending when
        // this returns.
        idle(100);
        return controller;
    }

    /** Launches the app and waits past the 4 s splash, until the list shows. */
    static ActivityController<main> launchToList() {
        ActivityController<main> controller = launch();
        // This adds 4000 ms to the 100 ms already run by launch, 4100 ms in all, so the splash
        // timer has fired.
        idle(4000);
        return controller;
    }

    static void idle(long millis) {
        // The main looper is paused under Robolectric. This moves its clock ahead and runs
        // whatever falls due, so timers fire without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ListView list(main activity) {
        return activity._listview1.getObject();
    }

    /** Taps row position of the list, scrolling it into view first. */
    static void tapRow(main activity, int position) {
        ListView list = list(activity);
        // setSelection only takes effect at the next layout. The explicit layout below builds the
        // child views for the new first visible row, so getChildAt(position - first) is the tapped
        // row's view.
        list.setSelection(position);
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /** Taps row position and opens the viewer with the intent main started, as the system would. */
    static ActivityController<webview> openSheet(ActivityController<main> list, int position) {
        tapRow(list.get(), position);
        // main only asks for the viewer. Robolectric records the intent and starts nothing, so the
        // test builds the activity itself.
        Intent started = shadowOf(list.get()).getNextStartedActivity();
        // This follows Android's order for a switch: pause the list, create and resume the viewer,
        // then stop the list.
        list.pause();
        ActivityController<webview> viewer = Robolectric.buildActivity(webview.class, started).setup();
        list.stop();
        idle(100);
        return viewer;
    }

    /** What the system does once the viewer finished: the list comes back, the viewer goes. */
    static void backToList(ActivityController<webview> viewer, ActivityController<main> list) {
        viewer.pause();
        // The list is restarted and resumed before the viewer is stopped and destroyed, as Android
        // orders it.
        list.restart().resume();
        viewer.stop().destroy();
        idle(100);
    }
}
