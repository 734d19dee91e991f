/*
 * Removes one bubble animator from the view's list when it ends, so that list keeps only animators
 * that are still running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import quasavio.com.painter.views.DrawingView;

public class BubbleAnimationListener extends AnimatorListenerAdapter {

    public final DrawingView view;

    public BubbleAnimationListener(DrawingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Drops the ended animator from the view's bubble list.
        DrawingView.getBubbleAnimations(view).remove(animation);
    }
}
