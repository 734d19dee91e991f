/*
 * Uses a flag to track whether the list actually moved. When scrolling goes idle after movement,
 * it asks SnapFlingHelper to smooth-scroll to the snap view, and the flag is cleared first so each
 * rest snaps once.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps once a scroll that moved the list comes to rest.
 */
public final class SnapScrollListener extends RecyclerView.OnScrollListener {
  public final SnapFlingHelper helper;
  public boolean scrolled;

  public SnapScrollListener(SnapFlingHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
      scrolled = false;
      helper.smoothScrollToSnapView();
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // A zero-distance callback leaves the flag unset, so going idle without movement doesn't snap.
    if (dx != 0 || dy != 0) {
      scrolled = true;
    }
  }
}
