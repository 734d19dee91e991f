package unnamed;

/**
 * An event of a session.
 */
public interface SessionEvent {
}
