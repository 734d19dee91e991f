/*
 * Stand-in for an ads-SDK internal executor wrapper built by WrappedExecutorFactory (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

import java.util.concurrent.Executor;

public class WrappedExecutor {
	public WrappedExecutor(Executor executor) {
	}
}
