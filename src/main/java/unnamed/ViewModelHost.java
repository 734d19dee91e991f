/*
 * Holds an empty ViewModel subclass that has no state of its own.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelHost {
    public static class ViewModelImpl extends ViewModel {
    }
}
