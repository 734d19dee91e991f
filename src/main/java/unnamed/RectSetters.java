/*
 * Holds only the nested Setter callback type and has no members itself.
 */
package unnamed;

import android.graphics.Rect;

/** Setters that hand a computed rect to a target. */
public final class RectSetters {
  public interface Setter<T> {
    void apply(T target, Rect rect);
  }
}
