package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory {
  public final Provider<ConfigSource> provider;

  public ConfigRepositoryFactory(Provider<ConfigSource> provider) {
    this.provider = provider;
  }

  /**
   * Each call fetches a fresh ConfigSource and builds a new ConfigRepository, so nothing is
   * cached.
   */
  @Override
  public final Object get() {
    return new ConfigRepository(provider.get());
  }

  public static ConfigRepositoryFactory create(Provider<ConfigSource> provider) {
    return new ConfigRepositoryFactory(provider);
  }
}
