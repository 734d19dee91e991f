package unnamed;

/**
 * The owner of a fragment transition; TransitionNameRestorer only keeps it.
 */
public interface TransitionHelper {
}
