/*
 * Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable), whose native decoder can't load in a
 * JVM. Only its class literal is used (RequestManager's decode options); GifImageView shows GIFs itself.
 */
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;

/**
 * Abstract and empty, unlike the library's GifDrawable, which can be constructed from files,
 * resources and streams.
 */
public abstract class GifDrawable extends Drawable {
}
