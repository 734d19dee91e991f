/*
 * Used as a transition listener so that the end of a transition triggers a one-time visibility
 * swap. The start, pause, resume and cancel callbacks do nothing.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;

/**
 * When the transition ends, it hides view and shows every view in views. 8 and 0 are
 * View.GONE and View.VISIBLE.
 */
public class VisibilityTransitionListener implements Transition.TransitionListener {
    public final TransitionOwner owner;
    public final ArrayList views;
    public final View view;

    public VisibilityTransitionListener(TransitionOwner owner, View view, ArrayList views) {
        this.owner = owner;
        this.view = view;
        this.views = views;
    }

    @Override // androidx.transition.Transition.TransitionListener
    public void onTransitionStart(Transition transition) {
    }

    @Override // androidx.transition.Transition.TransitionListener
    public void onTransitionEnd(Transition transition) {
        // The listener removes itself first, so if the same transition runs again later, the swap
        // is not repeated on its next end.
        transition.removeListener(this);
        this.view.setVisibility(8);
        // The size is read once before the loop. Every element of views must be a View, or the
        // cast in the loop throws ClassCastException.
        int oldSize = this.views.size();
        for (int i = 0; i < oldSize; i++) {
            ((View) this.views.get(i)).setVisibility(0);
        }
    }

    @Override // androidx.transition.Transition.TransitionListener
    public void onTransitionCancel(Transition transition) {
    }

    @Override // androidx.transition.Transition.TransitionListener
    public void onTransitionPause(Transition transition) {
    }

    @Override // androidx.transition.Transition.TransitionListener
    public void onTransitionResume(Transition transition) {
    }
}
