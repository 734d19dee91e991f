package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory {
  public final Provider<ListeningExecutorService> provider;

  public ConfigRepositoryFactory(Provider<ListeningExecutorService> provider) {
    this.provider = provider;
  }

  /**
   * Each call fetches a fresh ListeningExecutorService and builds a new ConfigRepository, so nothing is
   * cached.
   */
  @Override
  public final Object get() {
    return new ConfigRepository(provider.get());
  }

  public static ConfigRepositoryFactory create(Provider<ListeningExecutorService> provider) {
    return new ConfigRepositoryFactory(provider);
  }
}
