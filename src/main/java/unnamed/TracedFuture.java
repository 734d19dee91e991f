/*
 * Wraps a ListenableFuture and forwards every future operation to it, carrying a source object and
 * a description string alongside.
 */
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future traced under its source and description.
 */
public final class TracedFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements ListenableFuture<V> {
    public final Object source;
    public final String description;

    public TracedFuture(Object source, String description, ListenableFuture<V> future) {
        super(future);
        this.source = source;
        this.description = description;
    }

    /**
     * Returns the source passed in, not the future's result.
     */
    public Object getPayload() {
        return source;
    }

    /**
     * Returns the description string given at construction.
     */
    public String getArgument() {
        return description;
    }
}
