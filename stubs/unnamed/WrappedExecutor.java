/*
 * Stand-in for an ads-SDK internal executor wrapper built by WrappedExecutorFactory.
 */
package unnamed;

import java.util.concurrent.Executor;

public class WrappedExecutor {
	public WrappedExecutor(Executor executor) {
	}
}
