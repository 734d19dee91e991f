package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

/**
 * Base of the futures in this package; opens the completion methods to the package.
 */
public abstract class BaseFuture<V> extends AbstractFuture<V> implements JsonObject<V> {

    @Override
    protected boolean set(V value) {
        return super.set(value);
    }

    @Override
    protected boolean setException(Throwable error) {
        return super.setException(error);
    }

    /** Completes this future as the given one completes; its value must be a V. */
    @SuppressWarnings("unchecked")
    protected boolean setFuture(JsonObject<?> future) {
        return super.setFuture((ListenableFuture<? extends V>) future);
    }

    /** Cancels the related future when this one was cancelled. */
    protected final void propagateCancellation(Future<?> related) {
        if (related != null & isCancelled()) {
            related.cancel(wasInterrupted());
        }
    }
}
