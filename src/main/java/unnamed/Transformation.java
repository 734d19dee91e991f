/*
 * Maps a resource to a new one of the same type for an output size, and feeds a MessageDigest.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/** Changes a resource, for example crops or rounds a bitmap. */
public interface Transformation<T> {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

    void updateDigest(MessageDigest messageDigest);
}
