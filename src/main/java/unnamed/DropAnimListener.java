/*
 * End listener for DrawingViewNew drop animators that removes each finished animator from the list
 * DrawingViewNew.getDropAnimators gives for the held view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import quasavio.com.painter.views.DrawingViewNew;

public class DropAnimListener extends AnimatorListenerAdapter {

    public final DrawingViewNew view;

    /**
     * One instance can serve many animators, since removal uses the animator passed in.
     */
    public DropAnimListener(DrawingViewNew view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Drops the ended animator from the view's drop list.
        DrawingViewNew.getDropAnimators(view).remove(animation);
    }
}
