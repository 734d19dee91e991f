/*
 * Draws a copy of another view inside the nearest FrameLayout ancestor while the original is
 * hidden. addGhost reuses the ghost found on the view's tag or creates one, and counts each
 * holder; removeGhost lowers that count and takes the ghost out of its parent at zero. Attaching
 * records the ghost on the view's tag, computes the screen offset between the two views and hides
 * the original; detaching undoes all three. onDraw replays the original's drawing through the held
 * matrix, shifted by that offset.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.luongvu.livemessage.R;

@SuppressLint({"ViewConstructor"})
public class GhostOverlayView extends View implements GhostViewInterface {
   // Number of addGhost calls still holding this ghost
   public int ghostCount;
   public Matrix matrix;
   public int offsetX;
   public int offsetY;
   public ViewGroup overlayParent;
   public View referenceView;
   public final Matrix drawMatrix = new Matrix();
   public final ViewTreeObserver.OnPreDrawListener preDrawListener = new GhostPreDrawListener(this);
   public final View view;

   public GhostOverlayView(View view) {
      super(view.getContext());
      this.view = view;
      // Layer type 2 is LAYER_TYPE_HARDWARE, so the copy is drawn into a hardware layer.
      this.setLayerType(2, null);
   }

   // Walks up from group, starting with group itself, to the first FrameLayout; returns null once
   // a parent is not a ViewGroup, as at the root of the view hierarchy.
   public static FrameLayout findFrameLayout(ViewGroup group) {
      ViewGroup current = group;

      while(!(current instanceof FrameLayout)) {
         ViewParent parent = current.getParent();
         if (!(parent instanceof ViewGroup)) {
            return null;
         }

         current = (ViewGroup)parent;
      }

      return (FrameLayout)current;
   }

   public static GhostViewInterface addGhost(View view, ViewGroup group) {
      GhostOverlayView existing = getGhostView(view);
      GhostOverlayView ghost = existing;
      if (existing == null) {
         FrameLayout frame = findFrameLayout(group);
         if (frame == null) {
            return null;
         }

         ghost = new GhostOverlayView(view);
         frame.addView(ghost);
      }

      // Counted for both new and reused ghosts, so each addGhost needs its own removeGhost before
      // the ghost is removed.
      ++ghost.ghostCount;
      return ghost;
   }

   public static GhostOverlayView getGhostView(View view) {
      return (GhostOverlayView)view.getTag(R.id.ghost_view);
   }

   public static void removeGhost(View view) {
      GhostOverlayView ghost = getGhostView(view);
      if (ghost != null) {
         --ghost.ghostCount;
         if (ghost.ghostCount <= 0) {
            ViewParent parent = ghost.getParent();
            if (parent instanceof ViewGroup) {
               ViewGroup group = (ViewGroup)parent;
               // Clears any transition the parent still holds on the ghost so the removal is not
               // deferred; once removed, onDetachedFromWindow shows the original again.
               group.endViewTransition(ghost);
               group.removeView(ghost);
            }
         }
      }
   }

   public static void setGhostView(View view, GhostOverlayView ghost) {
      view.setTag(R.id.ghost_view, ghost);
   }

   @Override
   public void setOverlayParent(ViewGroup overlayParent, View referenceView) {
      this.overlayParent = overlayParent;
      this.referenceView = referenceView;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      setGhostView(this.view, this);
      int[] ghostLocation = new int[2];
      int[] viewLocation = new int[2];
      this.getLocationOnScreen(ghostLocation);
      this.view.getLocationOnScreen(viewLocation);
      // Works from the original's position without its translation; e.g. the view at screen x 100
      // with translationX 20 and the ghost at x 0 give offsetX 80.
      viewLocation[0] = (int)(viewLocation[0] - this.view.getTranslationX());
      viewLocation[1] = (int)(viewLocation[1] - this.view.getTranslationY());
      this.offsetX = viewLocation[0] - ghostLocation[0];
      this.offsetY = viewLocation[1] - ghostLocation[1];
      this.view.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
      // 4 is INVISIBLE: the original keeps its layout space but is no longer drawn, leaving only
      // the copy.
      this.view.setVisibility(4);
   }

   @Override
   public void onDetachedFromWindow() {
      this.view.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
      this.view.setVisibility(0);
      setGhostView(this.view, null);
      super.onDetachedFromWindow();
   }

   @Override
   public void onDraw(Canvas canvas) {
      // Rebuilds the draw matrix every frame from the held matrix, then shifts it by the offset
      // computed on attach.
      this.drawMatrix.set(this.matrix);
      this.drawMatrix.postTranslate(this.offsetX, this.offsetY);
      canvas.setMatrix(this.drawMatrix);
      this.view.draw(canvas);
   }

   // The original view is hidden while the ghost is visible, and the other way round
   @Override
   public void setVisibility(int visibility) {
      super.setVisibility(visibility);
      View target = this.view;
      byte targetVisibility;
      // VISIBLE (0) hides the original as INVISIBLE (4); any other value, including GONE, makes
      // the original VISIBLE.
      if (visibility == 0) {
         targetVisibility = 4;
      } else {
         targetVisibility = 0;
      }

      target.setVisibility(targetVisibility);
   }
}
