/*
 * Removes a finished animator from the drawing view's bubble animator collection, reached through
 * DrawingViewNew.getBubbleAnimators. Once an animation ends, it is no longer kept there.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import quasavio.com.painter.views.DrawingViewNew;

public class AnimatorCleanupListener extends AnimatorListenerAdapter {
    public final DrawingViewNew drawingView;

    public AnimatorCleanupListener(DrawingViewNew drawingView) {
        this.drawingView = drawingView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        DrawingViewNew.getBubbleAnimators(this.drawingView).remove(animation);
    }
}
