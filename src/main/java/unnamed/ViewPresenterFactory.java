package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.function.Supplier;

/**
 * Each get() builds a new ViewPresenter. Values are fetched from the four providers in the same
 * order as the constructor parameters.
 */
public final class ViewPresenterFactory implements Supplier {
    public final DaggerProvider<ConfigSource> configSourceProvider;
    public final DaggerProvider<Context> contextProvider;
    public final DaggerProvider<LayoutConfig> layoutConfigProvider;
    public final DaggerProvider<ViewGroup> viewGroupProvider;

    public ViewPresenterFactory(
        DaggerProvider<ConfigSource> configSourceProvider,
        DaggerProvider<Context> contextProvider,
        DaggerProvider<LayoutConfig> layoutConfigProvider,
        DaggerProvider<ViewGroup> viewGroupProvider
    ) {
        this.configSourceProvider = configSourceProvider;
        this.contextProvider = contextProvider;
        this.layoutConfigProvider = layoutConfigProvider;
        this.viewGroupProvider = viewGroupProvider;
    }

    @Override
    public final Object get() {
        // Every provider is queried on each call, so no value is cached here.
        return new ViewPresenter(configSourceProvider.get(), contextProvider.get(), layoutConfigProvider.get(), viewGroupProvider.get());
    }
}
