/*
 * Minimal contract for views that can stop nested scrolling and report whether it is enabled.
 */
package unnamed;

public interface NestedScrollingView {
    void stopNestedScroll();

    boolean isNestedScrollingEnabled();

}
