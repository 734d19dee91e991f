/*
 * Removes each spark animator from its DrawingViewNew's list once it ends, so the list holds only
 * animators still running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import quasavio.com.painter.views.DrawingViewNew;

public class SparkAnimListener extends AnimatorListenerAdapter {

    /**
     * The view whose list is edited, fixed at construction.
     */
    public final DrawingViewNew view;

    public SparkAnimListener(DrawingViewNew view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Drops the ended animator from the view's spark list.
        DrawingViewNew.getSparkAnimators(view).remove(animation);
    }
}
