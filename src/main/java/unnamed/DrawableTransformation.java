/*
 * Applies a Bitmap transformation to a Drawable. transform converts the Drawable to a Bitmap
 * resource through the shared bitmap pool, runs the wrapped transformation on that Bitmap, and
 * wraps the result back into a Drawable resource through newDrawableResource. When conversion
 * fails, it either throws or returns the input unchanged, depending on isRequired. Digest,
 * equality and hash come only from the wrapped transformation, so two instances that differ only
 * in isRequired compare equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public class DrawableTransformation implements Transformation<Drawable> {
    public final Transformation<Bitmap> bitmapTransformation;
    public final boolean isRequired;

    public DrawableTransformation(Transformation<Bitmap> wrapped, boolean isRequired) {
        this.bitmapTransformation = wrapped;
        this.isRequired = isRequired;
    }

    public final Resource<Drawable> newDrawableResource(Context context, Resource<Bitmap> bitmapResource) {
        return (Resource<Drawable>) (Resource) DrawableConverter.obtain(context.getResources(), bitmapResource);
    }

    @Override
    public Resource<Drawable> transform(Context context, Resource<Drawable> resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = ImageLoader.get(context).getBitmapPool();
        Drawable drawable = resource.get();
        Resource<Bitmap> bitmapResource = BitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
        // BitmapConverter returns null when it cannot produce a Bitmap; the input is returned
        // untouched unless conversion is required.
        if (bitmapResource == null) {
            if (this.isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
        Resource<Bitmap> bitmapResourceTemp = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // An equal result means the wrapped transformation produced nothing new, so the
        // intermediate Bitmap resource is recycled and the original Drawable resource is kept.
        if (bitmapResourceTemp.equals(bitmapResource)) {
            bitmapResourceTemp.recycle();
            return resource;
        }
        return newDrawableResource(context, bitmapResourceTemp);
    }

    public Transformation<BitmapDrawable> asBitmapDrawableTransformation() {
        return (Transformation<BitmapDrawable>) (Transformation) this;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            return this.bitmapTransformation.equals(((DrawableTransformation) o).bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
