/*
 * Adapts a Resource<Bitmap> to a Resource<BitmapDrawable> over the same bitmap resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class DrawableConverter {
    /** Wraps a bitmap resource as a drawable resource; null gives null. */
    public static Resource<BitmapDrawable> obtain(final Resources resources, final Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new Resource<BitmapDrawable>() {
            @Override
            public BitmapDrawable get() {
                // Each get builds a new BitmapDrawable around the bitmap, so callers get a fresh
                // drawable every time.
                return new BitmapDrawable(resources, bitmapResource.get());
            }

            @Override
            public void recycle() {
                // Recycling is delegated wholly to the wrapped bitmap resource.
                bitmapResource.recycle();
            }
        };
    }
}
