/*
 * Checks injection factories and providers. Each get() must build a new object and call each of
 * its providers exactly once. The shared `p` counts its calls and always returns null, so every
 * factory here is built from null dependencies.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModel;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
    private int calls;
    private final DaggerProvider p = () -> {
        calls++;
        return null;
    };

    @Test
    public void factoriesBuildANewObjectFromTheirProvidersOnEachGet() {
        check(new AnimationServiceFactory(p, p, p), AnimationService.class, 3);
        check(ConfigRepositoryFactory.create(() -> (ListeningExecutorService) p.get())::get, ConfigRepository.class, 1);
        check(new LayoutConfigServiceFactory(p)::get, LayoutConfigService.class, 1);
        check(new PainterServiceFactory(p, p), PainterService.class, 2);
        check(ProviderTargetFactory.getInstance()::get, ProviderTarget.class, 0);
        check(new ServiceImplFactory(p, p), ServiceImpl.class, 2);
        check(new ViewPresenterFactory(p, p, p, p), ViewPresenter.class, 4);
        check(new WorkerFactory(p, p, p), Worker.class, 3);
        check(new WrappedExecutorFactory(p)::get, WrappedExecutor.class, 1);
        check(SetProvider.create(new SetModule(), p, p)::get, Set.class, 2);
    }

    /**
     * Two gets must give two distinct instances of `type` and cost 2 × providers calls. For
     * example, ViewPresenterFactory with four providers must raise `calls` by 8.
     */
    private void check(Supplier<?> factory, Class<?> type, int providers) {
        int before = calls;
        Object first = factory.get();
        assertTrue(type.isInstance(first));
        assertNotSame(first, factory.get());
        assertEquals(2 * providers, calls - before);
    }

    @Test
    public void moduleSetAndViewModelFactories() {
        ModuleState state = new ModuleState();
        state.config = new ModuleConfig();
        // The provider returns the state's config, and a null config throws NullPointerException
        // on get().
        assertSame(state.config, ModuleProvider.create(null, () -> state).get());
        state.config = null;
        assertThrows(NullPointerException.class, () -> ModuleProvider.create(null, () -> state).get());

        // SetFactory joins single-value providers and collection providers into one set. "b" comes
        // from both and appears only once.
        assertEquals(Collections.emptySet(), new SetFactory<>(Collections.emptyList(), Collections.emptyList()).get());
        SetFactory<String> union = new SetFactory<>(Arrays.asList(() -> "a", () -> "b"),
                Collections.singletonList(() -> Arrays.asList("b", "c")));
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), union.get());

        // SimpleViewModelFactory answers a request for the base ViewModel class with a
        // ViewModelHost.ViewModelImpl.
        assertTrue(new SimpleViewModelFactory().create(ViewModel.class) instanceof ViewModelHost.ViewModelImpl);
    }
}
