// Stand-in for the anywheresoftware.b4a runtime: the bitmaps the app loads from its files.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.objects.streams.File;

/**
 * Only the nested bitmap class is here; in B4A, CanvasWrapper is also the Canvas that draws on a
 * view or bitmap.
 */
public class CanvasWrapper {
    public static class BitmapWrapper {
        private Bitmap bitmap;

        public void Initialize(String dir, String fileName) throws IOException {
            bitmap = decode(dir, fileName, 1);
        }

        /** Loads the image subsampled by powers of two while it stays at least width x height. */
        public void InitializeSample(String dir, String fileName, int width, int height) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = File.OpenInput(dir, fileName)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height)
                sample *= 2;
            bitmap = decode(dir, fileName, sample);
        }

        private static Bitmap decode(String dir, String fileName, int sample) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = File.OpenInput(dir, fileName)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                if (bitmap == null)
                    throw new IOException("Not an image: " + fileName);
                return bitmap;
            }
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }
}
