/*
 * Implementations decide how bitmaps are kept. BitmapResource calls put only for bitmaps that came
 * from a pool.
 */
package unnamed;

import android.graphics.Bitmap;

/** Hands out bitmaps to draw into and takes back the ones no longer used. */
public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);
}
