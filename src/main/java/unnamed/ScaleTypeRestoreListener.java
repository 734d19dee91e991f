/*
 * When an animation ends, restores an ImageView's scale type from a view tag, and for MATRIX also
 * its image matrix, then clears both tags.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.luongvu.livemessage.R;

/**
 * An animation listener which restores saved scaleType of {@link ImageView} at the end of the
 * animation.
 */
public final class ScaleTypeRestoreListener extends AnimatorListenerAdapter {

  public final ImageView imageView;

  public ScaleTypeRestoreListener(ImageView imageView) {
    super();
    this.imageView = imageView;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // The save_scale_type tag must hold a ScaleType by the time the animation ends, because
    // ImageView rejects a null scale type.
    final ImageView.ScaleType scaleType =
        (ImageView.ScaleType) imageView.getTag(R.id.save_scale_type);
    imageView.setScaleType(scaleType);
    imageView.setTag(R.id.save_scale_type, null);
    if (scaleType == ImageView.ScaleType.MATRIX) {
      imageView.setImageMatrix((Matrix) imageView.getTag(R.id.save_image_matrix));
      imageView.setTag(R.id.save_image_matrix, null);
    }
    // Removing itself makes the restore happen once, even if the animator is run again.
    animation.removeListener(this);
  }
}
