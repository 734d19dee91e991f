/*
 * Cuts a region out of a bitmap, either as a plain sub-bitmap or drawn at the padding offset on a
 * square canvas filled with a background colour.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class BitmapCropper {

  public static Bitmap cropBitmap(final Bitmap source, final CropParams params) {
    if (!params.padToSquare) {
      return Bitmap.createBitmap(source, params.left, params.top, params.width, params.height);
    } else {
      return cropBitmapWithBackground(source, params, params.backgroundColor);
    }
  }

  public static Bitmap cropBitmapWithBackground(final Bitmap source, final CropParams params,
      final int backgroundColor) {
    // On this path a null source yields null rather than an exception.
    if (source == null) {
      return null;
    }
    Bitmap output = null;
    try {
      // The square's side is the larger padded dimension: width 100, height 60 and paddings 10 and
      // 5 give max(120, 70) = 120, and the crop lands at (10, 5) to (110, 65).
      final int outputSize = Math.max(params.width + params.horizontalPadding * 2,
          params.height + params.verticalPadding * 2);
      output = Bitmap.createBitmap(outputSize, outputSize, source.getConfig());
      final Canvas canvas = new Canvas(output);
      canvas.drawColor(backgroundColor);
      final Rect dstRect = new Rect(params.horizontalPadding, params.verticalPadding,
          params.horizontalPadding + params.width, params.verticalPadding + params.height);
      final Rect srcRect =
          new Rect(params.left, params.top, params.left + params.width, params.top + params.height);
      canvas.drawBitmap(source, srcRect, dstRect, null);
      return output;
    } catch (OutOfMemoryError e) {
      if (output != null && !output.isRecycled()) {
        output.recycle();
      }
      throw e;
    }
  }

}
