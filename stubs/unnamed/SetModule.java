/*
 * Stand-in for an ads-SDK Dagger module that provides a set of listener bindings.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class SetModule {
	public static Set<Binding<Element>> provideBindingSet(ConfigSource2 source, Executor executor) {
		return new HashSet<>();
	}
}
