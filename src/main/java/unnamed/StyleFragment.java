/*
 * A fragment that only stores one listener for background colour choices.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Holds the host that receives a chosen background colour. */
public class StyleFragment extends Fragment {

    public interface Listener {
        void onBackgroundSelected(int color);
    }

    /**
     * Null until setListener is called.
     */
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
