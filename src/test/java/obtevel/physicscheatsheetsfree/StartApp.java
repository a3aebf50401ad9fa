/*
 * Launches whatever activity the manifest marks as launcher, resolved by class name from the
 * launch intent. It then saves two PNG captures of the window, one during the splash at 1 s and
 * one of the list 4 s later. Native graphics mode is needed so that drawing into the bitmap
 * produces real pixels.
 */
package obtevel.physicscheatsheetsfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start in its host here: launches the manifest's launcher activity as a phone would, runs
 * past the splash and writes what the window shows to target/splash.png and target/list.png. Run it
 * with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends Robolectric's log, including the B4A log lines, to the console.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(activity, "target/splash.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        screenshot(activity, "target/list.png");
    }

    private static void screenshot(Activity activity, String file) throws Exception {
        View window = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws when the width or height is 0, so the decor view must already
        // be laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
