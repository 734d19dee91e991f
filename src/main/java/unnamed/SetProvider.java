/*
 * Dagger-style factory that takes a config source and an executor from its providers. It passes
 * them to SetModule.provideBindingSet and returns the resulting binding set, rejecting null.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SetProvider implements DaggerFactory {

	  public final SetModule module;
	  public final DaggerProvider<ConfigSource2> configSourceProvider;
	  public final DaggerProvider<Executor> executorProvider;

	  public SetProvider(
	      SetModule module,
	      DaggerProvider<ConfigSource2> configSourceProvider,
	      DaggerProvider<Executor> executorProvider) {
	    this.module = module;
	    this.configSourceProvider = configSourceProvider;
	    this.executorProvider = executorProvider;
	  }

	  public static SetProvider create(
	      SetModule module,
	      DaggerProvider<ConfigSource2> configSourceProvider,
	      DaggerProvider<Executor> executorProvider) {
	    return new SetProvider(
	        module,
	        configSourceProvider,
	        executorProvider);
	  }

	  @Override
	  public final Object get() {
	    // Both providers are queried again on every get call.
	    Set<Binding<Element>> bindings = SetModule.provideBindingSet(
	    		configSourceProvider.get(),
	    		executorProvider.get());
	    // A null result throws NullPointerException with this message, which enforces that the
	    // provider method never returns null.
	    Preconditions.checkNotNull(bindings, "Cannot return null from a non-@Nullable @Provides method");
	    return bindings;
	  }

}
