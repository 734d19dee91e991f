/*
 * Wraps one RequestManager.clearTarget call as a Runnable so it can be posted to another thread.
 */
package unnamed;

/** Clears a target from the main thread. */
public class ClearTargetRunnable implements Runnable {
    public final RequestManager requestManager;
    public final Target<?> target;

    public ClearTargetRunnable(RequestManager requestManager, Target<?> target) {
        this.requestManager = requestManager;
        this.target = target;
    }

    @Override
    public void run() {
        // Both references are fixed at construction, so each run clears the same target.
        requestManager.clearTarget(target);
    }
}
