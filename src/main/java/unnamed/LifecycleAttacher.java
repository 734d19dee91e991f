/*
 * Attaches a manager to its lifecycle when run.
 */
package unnamed;

/** Adds a RequestManager to its lifecycle; posted to the main thread. */
public class LifecycleAttacher implements Runnable {
    public final RequestManager requestManager;

    public LifecycleAttacher(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void run() {
        // With ApplicationLifecycle, this call starts the manager at once.
        requestManager.lifecycle.addListener(requestManager);
    }
}
