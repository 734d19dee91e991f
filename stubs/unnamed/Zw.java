/*
 * Stand-in for the ads SDK's ad request (AdRequest) and its builder, under the names the app's code uses.
 * It only carries the network extras bundles it was built with.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class Zw {
	public final Map<Class<?>, Bundle> extras;

	Zw(Map<Class<?>, Bundle> extras) {
		this.extras = extras;
	}

	/** The extras bundle added for this adapter class, or null. */
	public Bundle getNetworkExtrasBundle(Class<?> adapter) {
		return extras.get(adapter);
	}

	/** AdRequest.Builder */
	public static class a {
		private final Map<Class<?>, Bundle> extras = new HashMap<>();

		/** addNetworkExtrasBundle */
		public a a(Class<?> adapter, Bundle bundle) {
			extras.put(adapter, bundle);
			return this;
		}

		/** build */
		public Zw a() {
			return new Zw(new HashMap<>(extras));
		}
	}
}
