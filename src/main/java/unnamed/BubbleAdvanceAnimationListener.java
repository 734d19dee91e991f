/*
 * Removes one bubble-advance animator from the view's list when it ends, so the list holds only
 * running animators and doesn't grow with finished ones.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import quasavio.com.painter.views.DrawingView;

public class BubbleAdvanceAnimationListener extends AnimatorListenerAdapter {

    public final DrawingView view;

    public BubbleAdvanceAnimationListener(DrawingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Drops the ended animator from the view's bubble-advance list.
        DrawingView.getBubbleAdvanceAnimations(view).remove(animation);
    }
}
