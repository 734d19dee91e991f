/*
 * Listens for a spark-advance animation to end and then removes that animator from the
 * DrawingView's list, reached through a static accessor. This keeps ended animators from piling up
 * in that list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import quasavio.com.painter.views.DrawingView;

public class SparkAdvanceAnimationListener extends AnimatorListenerAdapter {

    public final DrawingView view;

    public SparkAdvanceAnimationListener(DrawingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Drops the ended animator from the view's spark-advance list.
        DrawingView.getSparkAdvanceAnimations(view).remove(animation);
    }
}
