package unnamed;

/**
 * The lifecycle that LifecycleCallbacks is made for.
 */
public interface LifecycleHost {
}
