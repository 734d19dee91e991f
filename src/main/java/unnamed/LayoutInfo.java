/*
 * Mutable record of one laid-out cell: row and column, position and size, span data, child items,
 * gravity and a target item. Fields are public and written directly; index starts at -1 and spans
 * at null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LayoutInfo {
	public int rowIndex;
    public int columnIndex;
    public int[] spans = null;
    public int left = 0;
    public int top;
    public int width = 0;
    public int height;
    public final List<LayoutItem> children = new ArrayList<>();
    public int index = -1;
    public int gravity;
    public boolean full;
    public int spanCount;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public LayoutItem target;
}
