/*
 * Listens for a point animation to end and then removes that animator from the DrawingViewNew's
 * point list, reached through a static accessor. This keeps ended animators from piling up in that
 * list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import quasavio.com.painter.views.DrawingViewNew;

public class PointAnimListener extends AnimatorListenerAdapter {

    public final DrawingViewNew view;

    public PointAnimListener(DrawingViewNew view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Drops the ended animator from the view's point list.
        DrawingViewNew.getPointAnimators(view).remove(animation);
    }
}
