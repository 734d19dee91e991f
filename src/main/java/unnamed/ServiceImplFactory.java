/*
 * Supplies a new ServiceImpl on each get call, built from values read at that moment from the
 * context provider and then from the request component provider.
 */
package unnamed;

import android.content.Context;

import java.util.function.Supplier;

public final class ServiceImplFactory implements Supplier {
    public final DaggerProvider<Context> contextProvider;

    public final DaggerProvider<RequestComponent> requestComponentProvider;

    public ServiceImplFactory(DaggerProvider<Context> contextProvider, DaggerProvider<RequestComponent> requestComponentProvider) {
        this.contextProvider = contextProvider;
        this.requestComponentProvider = requestComponentProvider;
    }

    @Override
    public final Object get() {
        return new ServiceImpl(contextProvider.get(), requestComponentProvider.get());
    }
}
