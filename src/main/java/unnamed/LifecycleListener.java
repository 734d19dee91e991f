/*
 * Callbacks for a lifecycle's start, stop and destroy.
 */
package unnamed;

/** Told when the lifecycle it listens to starts, stops or is destroyed. */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
