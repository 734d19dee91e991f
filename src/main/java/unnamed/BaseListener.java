package unnamed;

/**
 * The common type of the app's listeners.
 */
public interface BaseListener {
}
