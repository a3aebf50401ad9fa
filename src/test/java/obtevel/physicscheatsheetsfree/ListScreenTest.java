/*
 * Runs main under Robolectric through the App helpers, which set main.isFirst and webview.isFirst
 * back to true so each test starts like a new process. Time moves only when a test idles the main
 * looper, and that is what fires the splash timer and the ad answers posted to BA.handler. Each
 * test then checks view geometry, adapter rows, menu items, started intents or B4A log lines. The
 * sheet lists are statics read through the class main, so a test can check them from any instance.
 */
package obtevel.physicscheatsheetsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1, 2, 6, 7 and 8: the splash, the list, its menu, the ad banner and main created again. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

    /**
     * A view counts as shown only if it is attached to a parent and VISIBLE, so a view that was
     * removed fails the check just as a hidden one does.
     */
    private static boolean shown(ViewWrapper<?> wrapper) {
        View view = wrapper.getObject();
        return view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void splashShowsPlacedFromTheScreenThenGivesWayToTheList() {
        main activity = App.launch().get();
        // The sizes come from the root layout, and the expected positions below use the same
        // integer division. For example, with h = 1920, h/8 is 240 and the margin is 30. With w =
        // 1080, the icon's left is 180 + 60 = 240 and its width is 240 - 60 = 180.
        int w = activity.layout.getWidth(), h = activity.layout.getHeight();
        ViewWrapper<?>[] splash = {activity._label1, activity._label2, activity._label3, activity._label4,
                activity._imageview1, activity._unixicon};
        for (ViewWrapper<?> view : splash)
            assertTrue(shown(view));
        assertEquals(w / 6, activity._label3.getWidth());
        assertEquals(h, activity._label3.getHeight());
        assertEquals(h * 6 / 8, activity._label4.getTop());
        assertEquals(h * 5 / 8, activity._label2.getTop());
        int margin = (h / 8) / 8;
        assertEquals(w / 6 + 2 * margin, activity._unixicon.getLeft());
        assertEquals(h / 8 - 2 * margin, activity._unixicon.getWidth());
        // All 39 sheets are already read during the splash, while the list is still detached and
        // its parent is null.
        assertEquals(39, main._bitmaps.getSize());
        assertNull(App.list(activity).getParent());

        // App.launch has idled only 100 ms, so the 4000 ms added here runs the clock past the 4 s
        // splash.
        App.idle(4000);
        for (ViewWrapper<?> view : splash)
            assertFalse(shown(view));
        assertTrue(shown(activity._listview1));
    }

    @Test
    public void listHasOneRowPerSheetImageWithItsTitlesAndIcon() {
        main activity = App.launchToList().get();
        ListView list = App.list(activity);
        // every .png of the assets but the menu and list icons, in order, and no framework file
        for (int i = 0; i < 39; i++)
            assertEquals(String.format("sheet%02d.png", i + 1), main._bitmaps.Get(i));
        assertEquals(39, main._bitmaps.getSize());
        assertEquals(main._bitmaps.getSize(), main._nombres.getSize());
        assertEquals(main._bitmaps.getSize(), main._nombres2.getSize());
        assertEquals(39, list.getAdapter().getCount());

        // Position 38 builds the row for the 39th and last sheet. Its children are the icon (0),
        // the title (1) and the subtitle (2).
        BALayout row = (BALayout) list.getAdapter().getView(38, null, list);
        assertEquals("Physics Formulas 9", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals("Light", ((TextView) row.getChildAt(2)).getText().toString());
        Bitmap icon = ((android.graphics.drawable.BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap();
        // The icon is checked by its top-left pixel only.
        assertEquals(Color.rgb(21, 101, 192), icon.getPixel(0, 0));

        assertEquals(Color.WHITE, ((ColorDrawable) list.getBackground()).getColor());
        assertEquals(0, activity._listview1.getTop());
        assertEquals(activity.layout.getWidth(), activity._listview1.getWidth());
        // The list starts at the top and its height equals the banner's top, so the list ends
        // exactly where the banner begins.
        assertEquals(activity._adview1.getTop(), activity._listview1.getHeight());
    }

    @Test
    public void optionsMenuOpensTheStorePagesAndExits() {
        ActivityController<main> controller = App.launchToList();
        main activity = controller.get();
        // the window's own request for the menu, made again once the items arrived
        MenuBuilder menu = (MenuBuilder) shadowOf(activity).getOptionsMenu();
        assertEquals(3, menu.size());
        String[] titles = {"Remove Ads", "More Apps!", "Exit"};
        // A null page marks Exit, which starts no intent and is instead checked after the loop
        // through isFinishing.
        String[] pages = {"market://details?id=obtevel.physicscheatsheets", "market://search?q=pub:ObteVel", null};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
            assertTrue(menu.getItem(i).getIcon() != null);
            // performItemAction runs the item as a tap on it would. Each started intent is then
            // taken from the shadow, so the next item's check starts empty.
            menu.performItemAction(menu.getItem(i), 0);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (pages[i] == null) {
                assertNull(started);
                continue;
            }
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(pages[i]), started.getData());
            assertFalse(activity.isFinishing());
        }
        // The loop ends on Exit, the third item, so only it finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adBannerSitsAtTheBottomCentreAndItsAnswerReachesTheHandler() {
        ActivityController<main> controller = App.launchToList();
        main activity = controller.get();
        float dip = activity.getResources().getDisplayMetrics().density;
        int w = activity.layout.getWidth(), h = activity.layout.getHeight();
        assertTrue(shown(activity._adview1));
        // The banner's size is 320 x 50 dp converted to pixels by the density; at density 2 that
        // is 640 x 100.
        assertEquals(Math.round(320 * dip), activity._adview1.getWidth());
        assertEquals(Math.round(50 * dip), activity._adview1.getHeight());
        assertEquals(h - activity._adview1.getHeight(), activity._adview1.getTop());
        // The banner is centred: with w = 480 and a width of 320, its left is 240 - 160 = 80.
        assertEquals(w / 2 - activity._adview1.getWidth() / 2, activity._adview1.getLeft());
        // The banner's answer is posted to the looper, so it is logged only after launchToList has
        // idled. Opening the viewer adds that banner's answer, which takes the count to 2.
        assertEquals(1, failedAds());

        webview viewer = App.openSheet(controller, 0).get();
        assertTrue(shown(viewer._adview1));
        assertEquals(activity._adview1.getWidth(), viewer._adview1.getWidth());
        assertEquals(viewer.layout.getHeight() - viewer._adview1.getHeight(), viewer._adview1.getTop());
        assertEquals(viewer.layout.getWidth() / 2 - viewer._adview1.getWidth() / 2, viewer._adview1.getLeft());
        assertEquals(2, failedAds());
    }

    /**
     * Counts the B4A-tagged log lines that start with "failed: ", one for each banner whose ad
     * request answered with a failure.
     */
    private static long failedAds() {
        return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("failed: ")).count();
    }

    @Test
    public void createdAgainSkipsTheSplashAndFinishesAnOlderPausedInstance() {
        ActivityController<main> first = App.launchToList();
        // rotation: the list is built at once from the sheets read at first start
        main rotated = first.recreate().get();
        // After recreate, the controller first holds rotated, so the pause and stop further down
        // act on rotated.
        App.idle(100);
        assertEquals(39, App.list(rotated).getAdapter().getCount());
        assertTrue(shown(rotated._listview1));
        // The splash label is not shown at all on a recreate.
        assertFalse(shown(rotated._label1));
        assertEquals(3, shadowOf(rotated).getOptionsMenu().size());

        // the app opened again while that instance is paused, not finished
        first.pause().stop();
        // The new instance is started with the intent of the old one, while that old instance is
        // stopped but not finishing.
        main reopened = org.robolectric.Robolectric.buildActivity(main.class, rotated.getIntent()).setup().get();
        App.idle(100);
        assertTrue(rotated.isFinishing());
        assertFalse(reopened.isFinishing());
        assertEquals(39, App.list(reopened).getAdapter().getCount());

        // rotation during the splash: the list is built once, and the splash's timer does not build it again
        main turned = App.launch().recreate().get();
        // Idling 4000 ms lets the first instance's splash timer fire. The counts of 39 rows and 3
        // menu items show that nothing was added twice.
        App.idle(4000);
        assertEquals(39, App.list(turned).getAdapter().getCount());
        assertEquals(3, shadowOf(turned).getOptionsMenu().size());
    }
}
