/*
 * Registered on a view's ViewTreeObserver, it keeps the ghost redrawing every frame and, on the
 * first pre-draw, hands back the reference view that the overlay parent was keeping for a
 * transition.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * Redraws the ghost before each frame of its view and ends the overlay parent's pending
 * transition of the reference view once.
 */
public class GhostPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final GhostOverlayView ghost;

   public GhostPreDrawListener(GhostOverlayView ghost) {
      this.ghost = ghost;
   }

   @Override
   public boolean onPreDraw() {
      ghost.postInvalidateOnAnimation();
      // Both fields are cleared right after, so endViewTransition runs only on the first pre-draw
      // after setOverlayParent.
      if (ghost.overlayParent != null && ghost.referenceView != null) {
         ghost.overlayParent.endViewTransition(ghost.referenceView);
         ghost.overlayParent.postInvalidateOnAnimation();
         ghost.overlayParent = null;
         ghost.referenceView = null;
      }
      // Returning true lets the current draw go ahead.
      return true;
   }
}
