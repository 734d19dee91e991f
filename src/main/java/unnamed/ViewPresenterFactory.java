package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.function.Supplier;

/**
 * Each get() builds a new ViewPresenter. Values are fetched from the four providers in the same
 * order as the constructor parameters.
 */
public final class ViewPresenterFactory implements Supplier {
    public final DaggerProvider<ListeningExecutorService> firstProvider;
    public final DaggerProvider<Context> contextProvider;
    public final DaggerProvider<LayoutConfig> thirdProvider;
    public final DaggerProvider<ViewGroup> viewGroupProvider;

    public ViewPresenterFactory(
        DaggerProvider<ListeningExecutorService> firstProvider,
        DaggerProvider<Context> contextProvider,
        DaggerProvider<LayoutConfig> thirdProvider,
        DaggerProvider<ViewGroup> viewGroupProvider
    ) {
        this.firstProvider = firstProvider;
        this.contextProvider = contextProvider;
        this.thirdProvider = thirdProvider;
        this.viewGroupProvider = viewGroupProvider;
    }

    @Override
    public final Object get() {
        // Every provider is queried on each call, so no value is cached here.
        return new ViewPresenter(firstProvider.get(), contextProvider.get(), thirdProvider.get(), viewGroupProvider.get());
    }
}
