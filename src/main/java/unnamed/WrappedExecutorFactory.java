/*
 * Dagger-style factory that wraps the provided Executor in a new WrappedExecutor on each get call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class WrappedExecutorFactory implements DaggerFactory {

	  public final DaggerProvider<Executor> executorProvider;

	  public WrappedExecutorFactory(DaggerProvider<Executor> executorProvider) {
	    this.executorProvider = executorProvider;
	  }

	  @Override
	  public final Object get() {
		  // The executor provider is queried on every call.
		  return new WrappedExecutor(executorProvider.get());
	  }
	}
