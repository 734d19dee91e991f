package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public class TransitionSetListener extends BaseTransitionListener {

    public final TransitionSet mTransitionSet;

    public final Transition mTransition;

    public TransitionSetListener(TransitionSet transitionSet, Transition transition) {
        mTransitionSet = transitionSet;
        mTransition = transition;
    }

    @Override
    public void c(Transition transition) {
        mTransition.v();
        transition.b(this);
    }

}
