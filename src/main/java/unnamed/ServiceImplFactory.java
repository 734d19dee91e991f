package unnamed;

import android.content.Context;

import java.util.function.Supplier;

/**
 * Each get() builds a new ServiceImpl with values pulled from both providers at call time.
 */
public final class ServiceImplFactory implements Supplier {
    public final DaggerProvider<Context> contextProvider;

    public final DaggerProvider<RequestComponent> config2Provider;

    public ServiceImplFactory(DaggerProvider<Context> contextProvider, DaggerProvider<RequestComponent> config2Provider) {
        this.contextProvider = contextProvider;
        this.config2Provider = config2Provider;
    }

    @Override
    public final Object get() {
        return new ServiceImpl(contextProvider.get(), config2Provider.get());
    }
}
