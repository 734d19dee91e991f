/*
 * Turns a drawable into a bitmap resource that records whether recycling should hand the bitmap
 * back to a pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapConverter {
    /**
     * A BitmapDrawable gives its own bitmap (never recycled here); another still drawable is drawn
     * into a pool bitmap of the given size (its own size where that is not positive). Null when
     * neither works.
     */
    public static Resource<Bitmap> convert(BitmapPool pool, Drawable drawable, int width, int height) {
        // getCurrent resolves a container drawable, such as a state list, to the drawable it shows
        // now.
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            return new BitmapResource(((BitmapDrawable) drawable).getBitmap(), null);
        }
        int w = width > 0 ? width : drawable.getIntrinsicWidth();
        int h = height > 0 ? height : drawable.getIntrinsicHeight();
        // Animated drawables give null. After falling back to the intrinsic size, a size of 0 or
        // less also gives null: width 0 with an intrinsic width of -1 makes w=-1.
        if (drawable instanceof Animatable || w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Setting the bounds first makes the drawable fill the whole pool bitmap.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return new BitmapResource(bitmap, pool);
    }
}
