/*
 * Feeds ViewPager2 scroll progress to a PageTransformer. On each scroll callback, every child the
 * linear layout manager currently holds gets an offset in pages relative to the page being
 * scrolled from. Selection and scroll-state callbacks are ignored, and nothing happens until a
 * transformer is set.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

/** Dispatches scroll events from RecyclerView to page transformer callbacks */
public final class PageTransformerAdapter extends ViewPager2.OnPageChangeCallback {
    public final LinearLayoutManager layoutManager;
    public ViewPager2.PageTransformer transformer;

    public PageTransformerAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public ViewPager2.PageTransformer getTransformer() {
        return transformer;
    }

    public void setTransformer(ViewPager2.PageTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void onPageSelected(int position) {
        /* no-op */
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (transformer == null) {
            // Skip dispatching scroll progress to transformer if there is no transformer
            return;
        }

        positionOffset = -positionOffset;

        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            // A null child means the child count and the children disagree; the exception reports
            // the index and the count.
            if (view == null) {
                throw new IllegalStateException(
                        String.format(Locale.US,
                                "LayoutManager returned a null child at pos %d/%d while transforming pages",
                        i, layoutManager.getChildCount()));
            }

            final int currPos = layoutManager.getPosition(view);
            // Example: at position 2 with a scroll offset of 0.25, the page at 2 gets -0.25 and
            // the page at 3 gets 0.75, so the current page moves toward -1 as the next one nears
            // 0.
            final float viewOffset = positionOffset + (currPos - position);
            transformer.transformPage(view, viewOffset);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        /* no-op */
    }
}
