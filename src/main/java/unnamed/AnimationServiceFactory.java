/*
 * Builds a new AnimationService on every get call from three injected providers: a listening
 * executor service, a context and an event bus. The providers themselves are kept, not their
 * values, so each one is asked again on every call and this supplier caches nothing.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.function.Supplier;

public final class AnimationServiceFactory implements Supplier {
    public final DaggerProvider<ListeningExecutorService> executorProvider;

    public final DaggerProvider<Context> contextProvider;

    public final DaggerProvider<EventBus> eventBusProvider;

    public AnimationServiceFactory(
        DaggerProvider<ListeningExecutorService> executorProvider,
        DaggerProvider<Context> contextProvider,
        DaggerProvider<EventBus> eventBusProvider
    ) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static AnimationServiceFactory create(
        DaggerProvider<ListeningExecutorService> executorProvider,
        DaggerProvider<Context> contextProvider,
        DaggerProvider<EventBus> eventBusProvider
    ) {
        // Static creation helper equivalent to the constructor; it stores the providers without
        // reading any of them.
        return new AnimationServiceFactory(executorProvider, contextProvider, eventBusProvider);
    }

    @Override
    public final Object get() {
        // Providers are read in constructor argument order: executor first, then context, then
        // event bus.
        return new AnimationService(executorProvider.get(), contextProvider.get(), eventBusProvider.get());
    }
}
