/*
 * Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable), whose native GIF decoder can't load in
 * a JVM. An ImageView that shows a GIF (or any image) through Android's own decoding: setImageURI and
 * setImageResource decode it with ImageDecoder, which animates a GIF and starts it.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
	public GifImageView(Context context) {
		super(context);
	}

	/**
	 * attrs go straight to ImageView, so a GIF given as android:src shows unanimated; the
	 * library's view decodes android:src as a GIF.
	 */
	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageURI(Uri uri) {
		try {
			show(ImageDecoder.decodeDrawable(ImageDecoder.createSource(getContext().getContentResolver(), uri)));
		} catch (Exception e) {
			super.setImageURI(uri);
		}
	}

	@Override
	public void setImageResource(int resId) {
		try {
			show(ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId)));
		} catch (Exception e) {
			super.setImageResource(resId);
		}
	}

	private void show(Drawable drawable) {
		setImageDrawable(drawable);
		if (drawable instanceof Animatable) {
			((Animatable) drawable).start();
		}
	}
}
