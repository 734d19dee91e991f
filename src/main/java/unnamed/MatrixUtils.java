/*
 * Sets an ImageView's image matrix. It uses the platform's animateTransform from API 29 on and
 * adjusts drawable bounds by hand on older releases.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

/** Applies an animated image matrix to an image view. */
public final class MatrixUtils {

    /** A null matrix fits the drawable to the view's padded area again. */
    public static void setMatrix(ImageView view, Matrix matrix) {
        // On API 29 and later the view takes the matrix as given and none of the checks below run.
        if (Build.VERSION.SDK_INT >= 29) {
            view.animateTransform(matrix);
            return;
        }
        Drawable drawable = view.getDrawable();
        // Without a drawable there are no bounds to change, and the view is not invalidated
        // either.
        if (drawable == null) {
            return;
        }
        if (matrix == null) {
            drawable.setBounds(0, 0, view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                    view.getHeight() - view.getPaddingTop() - view.getPaddingBottom());
        } else {
            // The drawable keeps its intrinsic size, so the matrix alone scales and places it.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            view.setImageMatrix(matrix);
        }
        // Needed on the manual path so the new bounds or matrix are drawn.
        view.invalidate();
    }
}
