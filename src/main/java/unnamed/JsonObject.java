package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future whose completion can be listened to.
 */
public interface JsonObject<V> extends ListenableFuture<V> {
}
