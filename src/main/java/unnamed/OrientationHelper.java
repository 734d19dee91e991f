/*
 * Gives layout code one set of measurement calls that work along either axis of a RecyclerView
 * layout manager. Subclasses supply the axis-specific values, and the static factories choose a
 * subclass by orientation. It can also record the total space on the other axis so that a later
 * call can report how much that space changed.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    /**
     * Sentinel meaning no size has been recorded yet.
     */
    private static final int INVALID_SIZE = Integer.MIN_VALUE;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Snapshot taken by recordTotalSpace and compared against in getTotalSpaceChange.
     */
    public int lastSize;
    public final Rect tmpRect;

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getTotalSpaceInOther();

    public abstract int getTransformedEndWithDecoration(View view);

    public abstract int getTransformedStartWithDecoration(View view);

    public abstract void offsetChildren(int amount);

    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.lastSize = INVALID_SIZE;
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }

    public void recordTotalSpace() {
        // Call this before a layout pass so that getTotalSpaceChange has a baseline.
        this.lastSize = getTotalSpaceInOther();
    }

    public static OrientationHelper createHorizontal(RecyclerView.LayoutManager layoutManager) {
        return new HorizontalLayoutHelper(layoutManager);
    }

    public static OrientationHelper createVertical(RecyclerView.LayoutManager layoutManager) {
        return new VerticalLayoutHelper(layoutManager);
    }

    public static OrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        switch (orientation) {
            case RecyclerView.HORIZONTAL:
                return createHorizontal(layoutManager);
            case RecyclerView.VERTICAL:
                return createVertical(layoutManager);
            default:
                // Any value other than RecyclerView.HORIZONTAL or RecyclerView.VERTICAL is
                // rejected.
                throw new IllegalArgumentException("invalid orientation");
        }
    }

    public int getTotalSpaceChange() {
        // Example: with 1000 recorded and 1080 now, the result is 80; before any recording, the
        // result is 0.
        return INVALID_SIZE == this.lastSize ? 0 : getTotalSpaceInOther() - this.lastSize;
    }
}
