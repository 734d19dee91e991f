/*
 * When an animation ends, removes that animator from the drop-snow animation collection that
 * DrawingView exposes for the held view, so finished animators stop being tracked there.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import quasavio.com.painter.views.DrawingView;

public class DrawingAnimatorListener extends AnimatorListenerAdapter {

    public final DrawingView view;

    public DrawingAnimatorListener(DrawingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        DrawingView.getDropSnowAnimations(view).remove(animation);
    }
}
