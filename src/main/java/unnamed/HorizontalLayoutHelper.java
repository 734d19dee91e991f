/*
 * Answers OrientationHelper queries for a layout that runs along the x axis: start and end map to
 * left and right, sizes map to widths, and the "other" direction maps to heights. Decorated
 * positions and measurements add the child's margins from its RecyclerView.LayoutParams, so each
 * edge lies outside both the decoration insets and the margins.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalLayoutHelper extends OrientationHelper {

    public HorizontalLayoutHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public int getStartAfterPadding() {
        return layoutManager.getPaddingLeft();
    }

    @Override
    public int getDecoratedStart(View child) {
        final RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) child.getLayoutParams();
        // Example: a decorated left of 40 with an 8 left margin gives a start of 32.
        return layoutManager.getDecoratedLeft(child) - layoutParams.leftMargin;
    }

    @Override
    public void offsetChildren(int amount) {
        layoutManager.offsetChildrenHorizontal(amount);
    }

    @Override
    public int getEndAfterPadding() {
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public int getDecoratedEnd(View child) {
        final RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedRight(child) + layoutParams.rightMargin;
    }

    @Override
    public int getTotalSpace() {
        // Width minus both horizontal paddings; for example, 1080 wide with 16 padding on each
        // side leaves 1048.
        return layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        // Margins are added because the decorated measured width covers only the view plus its
        // decoration insets.
        return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin
                + params.rightMargin;
    }

    @Override
    public int getEnd() {
        return layoutManager.getWidth();
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getEndPadding() {
        return layoutManager.getPaddingRight();
    }

    @Override
    public int getTransformedEndWithDecoration(View view) {
        // Fills the shared tmpRect with the child's transformed bounding box, decorations
        // included; the rect is overwritten on every such call, so its value holds only until the
        // next one.
        layoutManager.getTransformedBoundingBox(view, true, tmpRect);
        return tmpRect.right;
    }

    @Override
    public int getMode() {
        return layoutManager.getWidthMode();
    }

    @Override
    public int getTransformedStartWithDecoration(View view) {
        layoutManager.getTransformedBoundingBox(view, true, tmpRect);
        return tmpRect.left;
    }

    @Override
    public int getTotalSpaceInOther() {
        return layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
    }
}
