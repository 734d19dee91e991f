/*
 * Setter that applies a rect to a RectTarget by calling its setRect.
 */
package unnamed;

import android.graphics.Rect;

public final class ViewRectUpdater implements RectSetters.Setter<RectTarget> {
  @Override
  public final void apply(RectTarget target, Rect rect) {
    target.setRect(rect);
  }
}
