/*
 * Provides the bundle signal as a future by mapping the provider's loadBundle result through
 * BundleResultWrapper on the executor, unless a flag short-circuits it.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class BundleTaskSupplier implements SignalSource<Signal<Bundle>> {

    public final Executor executor;
    public final BundleSource bundleProvider;

    public BundleTaskSupplier(Executor executor, BundleSource bundleProvider) {
        this.executor = executor;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public final ListenableFuture<Signal<Bundle>> get() {
        Flag<Boolean> flag = Flags.bundleSignalDisabled;
        // When bundleSignalDisabled is true, the future succeeds with null instead of failing.
        if (FlagRegistry.getFlagStore().get(flag).booleanValue()) {
            return FutureUtils.immediate(null);
        }
        return FutureUtils.transform(bundleProvider.loadBundle(), BundleResultWrapper.INSTANCE, executor);
    }
}
