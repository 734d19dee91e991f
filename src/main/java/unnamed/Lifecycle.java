/*
 * Registers and removes LifecycleListeners.
 */
package unnamed;

/** A lifecycle that tells its listeners when it starts, stops and is destroyed. */
public interface Lifecycle {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
