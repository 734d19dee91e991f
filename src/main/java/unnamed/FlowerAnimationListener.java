/*
 * Removes each finished flower animation from the list the given DrawingView returns, so that list
 * holds only animators that have not ended yet.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import quasavio.com.painter.views.DrawingView;

public class FlowerAnimationListener extends AnimatorListenerAdapter {

    public final DrawingView view;

    public FlowerAnimationListener(DrawingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The superclass call comes first; the removal needs the same animator instance that was
        // added to the list.
        super.onAnimationEnd(animation);
        // Drops the ended animator from the view's flower list.
        DrawingView.getFlowerAnimations(view).remove(animation);
    }
}
