package unnamed;

/**
 * The owner of a fragment transition; VisibilityTransitionListener only keeps it.
 */
public interface TransitionOwner {
}
