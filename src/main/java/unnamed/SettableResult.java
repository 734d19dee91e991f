/*
 * Passes its three completion methods straight through to BaseFuture, so any holder can complete
 * it with a value, an exception or another ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future completed by whoever holds it.
 */
public final class SettableResult<V> extends BaseFuture<V> {

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
