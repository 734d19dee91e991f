// Stand-in for the ads SDK's listener set (each listener with its executor).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ListenerSet {
    public final Map<Object, Executor> listeners;

    public ListenerSet(Map<Object, Executor> listeners) {
        this.listeners = listeners;
    }

    public static final class Builder {
        private final Map<Object, Executor> listeners = new LinkedHashMap<>();

        public void addLoadListener(AdLoadListener listener, Executor executor) {
            listeners.put(listener, executor);
        }

        public void addMetadataListener(AdMetadataListener listener, Executor executor) {
            listeners.put(listener, executor);
        }

        public void addClickListener(AdClickListener listener, Executor executor) {
            listeners.put(listener, executor);
        }

        public void addClosedListener(AdClosedListener listener, Executor executor) {
            listeners.put(listener, executor);
        }

        public void addImpressionListener(AdImpressionListener listener, Executor executor) {
            listeners.put(listener, executor);
        }

        public ListenerSet build() {
            return new ListenerSet(listeners);
        }
    }
}
