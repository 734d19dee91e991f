/*
 * Dagger-style factory that builds a LayoutConfigService from the LayoutConfig supplied by its
 * provider.
 */
package unnamed;

public final class LayoutConfigServiceFactory implements DaggerFactory {

	  public final DaggerProvider<LayoutConfig> provider;

	  public LayoutConfigServiceFactory(DaggerProvider<LayoutConfig> provider) {
	    this.provider = provider;
	  }

	  public static LayoutConfigServiceFactory create(DaggerProvider<LayoutConfig> provider) {
	    return new LayoutConfigServiceFactory(provider);
	  }

	  @Override
	  public final Object get() {
		  // Nothing is cached: each call pulls the config again and returns a new service.
		  return new LayoutConfigService(provider.get());
	  }
	}
