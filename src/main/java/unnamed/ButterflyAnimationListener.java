/*
 * Listens for the end of an animation and removes that animator from the butterfly list that
 * DrawingView.getButterflyAnimations returns for the held view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import quasavio.com.painter.views.DrawingView;

public class ButterflyAnimationListener extends AnimatorListenerAdapter {

    public final DrawingView view;

    /**
     * One listener can serve many animators, since removal uses the animator passed to
     * onAnimationEnd.
     */
    public ButterflyAnimationListener(DrawingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Drops the ended animator from the view's butterfly list.
        DrawingView.getButterflyAnimations(view).remove(animation);
    }
}
