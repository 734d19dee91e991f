/*
 * Each completion override only forwards to AbstractFuture. They return true only for the call
 * that completes the future, and false once it is already done or cancelled.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Future;

/**
 * Base of the futures in this package; opens the completion methods to the package.
 */
public abstract class BaseFuture<V> extends AbstractFuture<V> {

    @Override
    protected boolean set(V value) {
        return super.set(value);
    }

    @Override
    protected boolean setException(Throwable error) {
        return super.setException(error);
    }

    /** Cancels the related future when this one was cancelled. */
    protected final void propagateCancellation(Future<?> related) {
        // wasInterrupted carries over whether this future was cancelled with interruption. A null
        // related future is skipped.
        if (related != null & isCancelled()) {
            related.cancel(wasInterrupted());
        }
    }
}
