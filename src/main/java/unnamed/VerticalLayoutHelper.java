/*
 * Answers layout questions along the vertical axis for a RecyclerView layout manager. Starts, ends
 * and sizes are tops, bottoms and heights, including item decorations and margins, while the
 * methods ending in InOther measure widths. The transformed methods use bounds that account for
 * view transforms.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Orientation helper built on the given layout manager's vertical measurements.
 */
public final class VerticalLayoutHelper extends OrientationHelper {

    public VerticalLayoutHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public int getStartAfterPadding() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public int getDecoratedStart(View child) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The margin is subtracted, so the start is the item's outer edge including its top
        // margin.
        return layoutManager.getDecoratedTop(child) - params.topMargin;
    }

    @Override
    public void offsetChildren(int amount) {
        layoutManager.offsetChildrenVertical(amount);
    }

    @Override
    public int getEndAfterPadding() {
        // For a height of 1000, top padding 20 and bottom padding 30, the end after padding is 970
        // and getTotalSpace gives 950.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public int getDecoratedEnd(View child) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedBottom(child) + params.bottomMargin;
    }

    @Override
    public int getTotalSpace() {
        return layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // A decorated height of 100 plus margins of 8 and 8 gives 116.
        return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getEnd() {
        return layoutManager.getHeight();
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The same sum on the horizontal axis: decorated width plus left and right margins.
        return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int getEndPadding() {
        return layoutManager.getPaddingBottom();
    }

    @Override
    public int getTransformedEndWithDecoration(View view) {
        // Both transformed methods fill the shared tmpRect, so each reads its field right after
        // filling it; calls must not overlap across threads.
        layoutManager.getTransformedBoundingBox(view, true, tmpRect);
        return tmpRect.bottom;
    }

    @Override
    public int getMode() {
        // The height MeasureSpec mode from the layout manager.
        return layoutManager.getHeightMode();
    }

    @Override
    public int getTransformedStartWithDecoration(View view) {
        layoutManager.getTransformedBoundingBox(view, true, tmpRect);
        return tmpRect.top;
    }

    @Override
    public int getTotalSpaceInOther() {
        return layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
    }
}
