package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;

/**
 * A future traced under its source and description.
 */
public final class ValueHolder<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements JsonObject<V> {
    public final Object source;
    public final String description;

    public ValueHolder(Object source, String description, JsonObject<V> future) {
        super(future);
        this.source = source;
        this.description = description;
    }

    public Object getPayload() {
        return source;
    }

    public String getArgument() {
        return description;
    }
}
