/*
 * A Runnable that cancels one future when run, for example from a listener or a scheduler.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCanceller implements Runnable {
    public final ListenableFuture<?> future;

    public FutureCanceller(ListenableFuture<?> future) {
        this.future = future;
    }

    @Override
    public void run() {
        // true lets cancellation interrupt the thread running the future's work, if one is
        // running.
        future.cancel(true);
    }
}
