/*
 * Dagger-style factory whose get reads the config field from the ModuleState supplied by the
 * provider and returns it; Preconditions throws a NullPointerException if that config is null.
 * create is a static shorthand for the constructor.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ModuleProvider implements DaggerFactory {
  public final ProviderModule module;

  public final DaggerProvider<ModuleState>
      provider;

  public ModuleProvider(
      ProviderModule module, DaggerProvider<ModuleState> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object
      get() {
    ModuleConfig config = provider.get().config;
    Preconditions.checkNotNull(
        config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static ModuleProvider create(
      ProviderModule module, DaggerProvider<ModuleState> provider) {
    return new ModuleProvider(module, provider);
  }
}
