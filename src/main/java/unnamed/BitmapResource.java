/*
 * The pool argument decides ownership. With a null pool the bitmap belongs elsewhere, and recycle
 * leaves it alone; a pool bitmap goes back through put for reuse.
 */
package unnamed;

import android.graphics.Bitmap;

/** A bitmap, given back to its pool (if any) when recycled. */
public class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public void recycle() {
        if (pool != null) {
            pool.put(bitmap);
        }
    }
}
