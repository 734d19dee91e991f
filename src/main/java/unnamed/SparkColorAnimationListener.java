/*
 * Removes each ended animator from its DrawingView's spark-color list, so that list keeps only
 * animations still running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import quasavio.com.painter.views.DrawingView;

public class SparkColorAnimationListener extends AnimatorListenerAdapter {

    /**
     * The view whose list is edited, fixed at construction.
     */
    public final DrawingView view;

    public SparkColorAnimationListener(DrawingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Drops the ended animator from the view's spark-color list.
        DrawingView.getSparkColorAnimations(view).remove(animation);
    }
}
