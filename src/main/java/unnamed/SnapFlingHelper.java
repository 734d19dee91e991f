/*
 * Base class for snapping a RecyclerView to a chosen child. Attaching registers this object as the
 * fling listener along with a SnapScrollListener, then snaps at once by the pixel distance that
 * the subclass gives to its snap view. On a fling faster than the view's minimum, it asks the
 * subclass for a target adapter position and starts a smooth scroller there. Subclasses supply the
 * scroller, the target position, the snap view and the distance.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a RecyclerView to a target view on fling and when scrolling stops.
 */
public abstract class SnapFlingHelper extends RecyclerView.OnFlingListener {

  public RecyclerView recyclerView;
  public Scroller scroller;
  public final RecyclerView.OnScrollListener scrollListener = new SnapScrollListener(this);

  public final void setupCallbacks() {
    // A RecyclerView holds only one fling listener; attaching while another one is set throws
    // instead of replacing it.
    if (recyclerView.getOnFlingListener() != null) {
      throw new IllegalStateException("An instance of OnFlingListener already set.");
    }
    recyclerView.addOnScrollListener(scrollListener);
    recyclerView.setOnFlingListener(this);
  }

  public final void destroyCallbacks() {
    recyclerView.removeOnScrollListener(scrollListener);
    recyclerView.setOnFlingListener(null);
  }

  public void attachToRecyclerView(RecyclerView recyclerView) {
    // Attaching the same view again does nothing, which also keeps setupCallbacks from throwing on
    // this object's own listener.
    if (this.recyclerView == recyclerView) {
      return;
    }

    // The old callbacks are removed first, while the field still points at the old view; passing
    // null only detaches.
    if (this.recyclerView != null) {
      destroyCallbacks();
    }
    this.recyclerView = recyclerView;
    if (this.recyclerView != null) {
      setupCallbacks();
      scroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
      smoothScrollToSnapView();
    }
  }

  public void smoothScrollToSnapView() {
    if (recyclerView == null) {
      return;
    }
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return;
    }
    View snapView = findSnapView(layoutManager);
    if (snapView == null) {
      return;
    }
    // Expected as {dx, dy} in pixels; if both are zero the view is already snapped and no scroll
    // starts.
    int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);

    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
      recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
    }
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return false;
    }
    if (recyclerView.getAdapter() == null) {
      return false;
    }
    int minFlingVelocity = recyclerView.getMinFlingVelocity();
    // Returning false leaves the fling to RecyclerView. For example, with a minimum of 50 and
    // velocityY -120, |-120| > 50, so snapToTarget decides the outcome.
    return (Math.abs(velocityY) > minFlingVelocity
        || Math.abs(velocityX) > minFlingVelocity)
        && snapToTarget(layoutManager, velocityX, velocityY);
  }

  /**
   * Defaults to the legacy scroller; override this to supply a different one.
   */
  public RecyclerView.SmoothScroller createSmoothScroller(RecyclerView.LayoutManager layoutManager) {
    return createLegacyScroller(layoutManager);
  }

  public final boolean snapToTarget(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
    // Snapping needs a layout manager that can report the scroll direction toward a position.
    if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
      return false;
    }
    RecyclerView.SmoothScroller smoothScroller = createSmoothScroller(layoutManager);
    if (smoothScroller == null) {
      return false;
    }
    int targetPosition = calculateSnapPosition(layoutManager, velocityX, velocityY);
    // NO_POSITION from the subclass means there is no target, so the normal fling goes ahead.
    if (targetPosition == RecyclerView.NO_POSITION) {
      return false;
    }
    smoothScroller.setTargetPosition(targetPosition);
    layoutManager.startSmoothScroll(smoothScroller);
    return true;
  }

  @Deprecated
  public abstract LinearSmoothScroller createLegacyScroller(RecyclerView.LayoutManager layoutManager);

  public abstract int calculateSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY);

  public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

  public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

}
