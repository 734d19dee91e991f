/*
 * Stand-in for the ads SDK's ad request (AdRequest) and its builder. It only carries the device options and
 * the network extras bundles it was built with.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public Object deviceOptions;
    public final Map<Class<?>, Bundle> extras;

    /**
     * A public no-argument constructor, which the SDK's AdRequest lacks; there a request is made
     * only through its Builder.
     */
    public AdRequest() {
        this(new HashMap<>());
    }

    AdRequest(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }

    /** The extras bundle added for this adapter class, or null. */
    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return extras.get(adapter);
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            extras.put(adapter, bundle);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(extras));
        }
    }
}
