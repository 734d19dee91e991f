/*
 * Lets a caller give a ghost view the overlay parent and reference view it draws for.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A ghost drawn in an overlay parent in place of a hidden view.
 */
public interface GhostViewInterface {
   void setOverlayParent(ViewGroup overlayParent, View referenceView);
}
