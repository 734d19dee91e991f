package unnamed;

/**
 * The owner of a session whose events LifecycleCallbacks routes.
 */
public interface SessionOwner {
}
