/*
 * Drives webview as the system would, through App.openSheet, App.backToList and handBack. It reads
 * what the viewer displays from the last loadDataWithBaseURL call that Robolectric's ShadowWebView
 * recorded. The arrow tests depend on webview being singleTop: an arrow starts webview again, and
 * handBack delivers that intent to the same instance by pausing it, calling newIntent and resuming
 * it. Each test starts at the list with launchToList.
 */
package obtevel.physicscheatsheetsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 3, 4 and 5: open a sheet from the list, browse with <<< / >>>, leave with Back. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    /**
     * This returns null if the web view has never had data loaded.
     */
    private static ShadowWebView.LoadDataWithBaseURL shown(webview viewer) {
        return shadowOf(viewer._webview1.getObject()).getLastLoadDataWithBaseURL();
    }

    private static void assertShowsSheet(webview viewer, String image) {
        ShadowWebView.LoadDataWithBaseURL page = shown(viewer);
        assertEquals("file:///android_asset/", page.baseUrl);
        // The page's HTML is passed as the failure message, so a mismatch prints what was shown.
        assertTrue(page.data, page.data.contains("src='file:///android_asset/" + image + "'"));
    }

    /** What the system does with an intent a singleTop activity on top starts for itself. */
    private static void handBack(ActivityController<webview> viewer) {
        // The arrow must have started webview itself. Any other target would mean the click left
        // the viewer.
        Intent started = shadowOf(viewer.get()).getNextStartedActivity();
        assertEquals(webview.class.getName(), started.getComponent().getClassName());
        // A singleTop activity on top gets the intent through onNewIntent rather than as a new
        // instance, so the same controller is kept.
        viewer.pause().newIntent(started).resume();
        App.idle(100);
    }

    @Test
    public void tappingARowOpensTheViewerOnThatSheet() {
        ActivityController<main> list = App.launchToList();
        webview viewer = App.openSheet(list, 2).get();
        assertEquals("Force and Motion", viewer.getTitle().toString());
        // Position 2 is the third row, so sheet03.png is shown.
        assertShowsSheet(viewer, "sheet03.png");
        assertEquals("<<<", viewer._btnleft.getObject().getText().toString());
        assertEquals(">>>", viewer._btnright.getObject().getText().toString());
        assertEquals("Back", viewer._btnback.getObject().getText().toString());
        // The web view ends where the banner starts.
        assertEquals(viewer._adview1.getTop(), viewer._webview1.getHeight());
    }

    @Test
    public void arrowsMoveToTheNextAndPreviousSheetInTheSameViewer() throws Exception {
        ActivityInfo info = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new android.content.ComponentName(
                        org.robolectric.RuntimeEnvironment.getApplication(), webview.class), 0);
        // The test checks the manifest's launch mode first, because handBack's reuse of the
        // instance is valid only for singleTop.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        ActivityController<webview> viewer = App.openSheet(App.launchToList(), 0);

        // The click changes the title at once, but the next sheet is shown only after handBack
        // delivers the intent.
        viewer.get()._btnright.getObject().performClick();
        assertEquals("Force and Motion - Average Speed. Velocity. Acceleration. Equation of linear motion",
                viewer.get().getTitle().toString());
        handBack(viewer);
        assertShowsSheet(viewer.get(), "sheet02.png");

        viewer.get()._btnleft.getObject().performClick();
        assertEquals("Physics Cheat Sheets - Introduction to physics. Relative deviation. Prefixes. "
                + "Units for Area and Volume", viewer.get().getTitle().toString());
        handBack(viewer);
        assertShowsSheet(viewer.get(), "sheet01.png");
    }

    @Test
    public void arrowsStopAtTheFirstAndTheLastSheet() {
        ActivityController<main> list = App.launchToList();
        ActivityController<webview> viewer = App.openSheet(list, 0);
        webview first = viewer.get();
        first._btnleft.getObject().performClick();
        // At the first sheet, <<< starts nothing, and both the selected index and the title stay
        // at sheet 1.
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals(0, main._seleccionado);
        assertEquals("Physics Cheat Sheets", first.getTitle().toString());

        first._btnback.getObject().performClick();
        // The Back button only finishes the viewer, so backToList plays the system's part of
        // resuming the list.
        App.backToList(viewer, list);
        webview last = App.openSheet(list, 38).get();
        last._btnright.getObject().performClick();
        // At the last sheet, position 38, >>> starts nothing either.
        assertNull(shadowOf(last).getNextStartedActivity());
        assertEquals(38, main._seleccionado);
        assertEquals("Physics Formulas 9", last.getTitle().toString());
        assertShowsSheet(last, "sheet39.png");
    }

    @Test
    public void backButtonAndBackKeyCloseTheViewerAndTheListShowsAgain() {
        ActivityController<main> list = App.launchToList();
        ActivityController<webview> viewer = App.openSheet(list, 0);
        viewer.get()._btnback.getObject().performClick();
        assertTrue(viewer.get().isFinishing());

        // Clearing the log leaves only the lines written by this return to the list.
        ShadowLog.clear();
        App.backToList(viewer, list);
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("** Activity (main) Resume **")));
        assertEquals(39, App.list(list.get()).getAdapter().getCount());

        // no activity_keypress sub: the key falls through to Android, which closes the viewer
        webview second = App.openSheet(list, 1).get();
        // Both the down and the up event are sent, as a real key press would send them.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(second.isFinishing());
        // Only the viewer closes, and the list stays alive beneath it.
        assertFalse(list.get().isFinishing());
    }
}
