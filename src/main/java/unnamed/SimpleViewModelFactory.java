/*
 * Returns a new ViewModelHost.ViewModelImpl for any requested class, cast to the requested type.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SimpleViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create (Class<T> modelClass) {
        return (T)new ViewModelHost.ViewModelImpl();
    }

   
}
