/*
 * Supplies a new PainterService on each get call, built from a context and a listening executor
 * service that are read from the injected providers at call time, not at construction.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.function.Supplier;

public final class PainterServiceFactory implements Supplier {
    public final DaggerProvider<Context> contextProvider;

    public final DaggerProvider<ListeningExecutorService> executorProvider;

    public PainterServiceFactory(DaggerProvider<Context> contextProvider, DaggerProvider<ListeningExecutorService> executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    public static PainterServiceFactory create(
            DaggerProvider<Context> contextProvider, DaggerProvider<ListeningExecutorService> executorProvider) {
        // Static creation helper equivalent to the constructor; it keeps the providers without
        // reading them.
        return new PainterServiceFactory(contextProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // The context is fetched before the executor service, matching the constructor order.
        return new PainterService(contextProvider.get(), executorProvider.get());
    }
}
