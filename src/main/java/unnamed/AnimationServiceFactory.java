package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.function.Supplier;

/**
 * Each get() builds a new AnimationService from the three providers.
 */
public final class AnimationServiceFactory implements Supplier {
    public final DaggerProvider<ListeningExecutorService> configSourceProvider;

    public final DaggerProvider<Context> contextProvider;

    public final DaggerProvider<EventBus> eventBusProvider;

    public AnimationServiceFactory(
        DaggerProvider<ListeningExecutorService> configSourceProvider,
        DaggerProvider<Context> contextProvider,
        DaggerProvider<EventBus> eventBusProvider
    ) {
        this.configSourceProvider = configSourceProvider;
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Static entry point equal to the constructor. It stores the providers without calling them.
     */
    public static AnimationServiceFactory create(
        DaggerProvider<ListeningExecutorService> configSourceProvider,
        DaggerProvider<Context> contextProvider,
        DaggerProvider<EventBus> eventBusProvider
    ) {
        return new AnimationServiceFactory(configSourceProvider, contextProvider, eventBusProvider);
    }

    @Override
    public final Object get() {
        // Providers are queried in constructor order on every call. No instance is cached.
        return new AnimationService(configSourceProvider.get(), contextProvider.get(), eventBusProvider.get());
    }
}
