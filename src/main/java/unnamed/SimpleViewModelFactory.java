package unnamed;

public final class SimpleViewModelFactory implements ViewModelProviderFactory {
    @Override
    public <T extends ViewModel> T create (Class<T> modelClass) {
        // Always returns a ViewModelImpl, whatever modelClass is requested.
        return (T)new ViewModelHost.ViewModelImpl();
    }

   
}
