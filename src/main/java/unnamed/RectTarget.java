/*
 * A single-method interface, so a lambda can implement it.
 */
package unnamed;

import android.graphics.Rect;

/** Something whose bounds are set from a rect. */
public interface RectTarget {
  void setRect(Rect rect);
}
