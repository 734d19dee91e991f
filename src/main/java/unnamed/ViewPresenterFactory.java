/*
 * Supplies a new ViewPresenter on each get call from four injected providers: a listening executor
 * service, a context, a layout config and a parent view group.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.function.Supplier;

public final class ViewPresenterFactory implements Supplier {
    public final DaggerProvider<ListeningExecutorService> executorProvider;
    public final DaggerProvider<Context> contextProvider;
    public final DaggerProvider<LayoutConfig> layoutConfigProvider;
    public final DaggerProvider<ViewGroup> viewGroupProvider;

    public ViewPresenterFactory(
        DaggerProvider<ListeningExecutorService> executorProvider,
        DaggerProvider<Context> contextProvider,
        DaggerProvider<LayoutConfig> layoutConfigProvider,
        DaggerProvider<ViewGroup> viewGroupProvider
    ) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.layoutConfigProvider = layoutConfigProvider;
        this.viewGroupProvider = viewGroupProvider;
    }

    @Override
    public final Object get() {
        // Every provider is read on each call, in constructor order, so the presenter gets
        // whatever the providers return at that moment; nothing is cached here.
        return new ViewPresenter(executorProvider.get(), contextProvider.get(), layoutConfigProvider.get(), viewGroupProvider.get());
    }
}
