package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards ChildHelper operations to the RecyclerView and sends attach and detach notices around
 * the matching view calls.
 */
public class RecyclerChildCallback implements ChildHelper.Callback {
    public final RecyclerView recyclerView;

    public RecyclerChildCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getChildCount() {
        return this.recyclerView.getChildCount();
    }

    @Override
    public void addChild(View child, int index) {
        // The view is added before the attach notice, so listeners see it already in the
        // hierarchy.
        this.recyclerView.addView(child, index);
        this.recyclerView.dispatchChildAttached(child);
    }

    @Override
    public int indexOfChild(View view) {
        return this.recyclerView.indexOfChild(view);
    }

    @Override
    public void removeChildAt(int index) {
        // An index with no child skips the notice but still calls removeViewAt.
        View child = this.recyclerView.getChildAt(index);
        if (child != null) {
            this.recyclerView.dispatchChildDetached(child);
            child.clearAnimation();
        }
        this.recyclerView.removeViewAt(index);
    }

    @Override
    public View getChildAt(int offset) {
        return this.recyclerView.getChildAt(offset);
    }

    @Override
    public void removeAllChildren() {
        // Every child is notified and has its animation cleared before all views are removed at
        // once.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            this.recyclerView.dispatchChildDetached(child);
            child.clearAnimation();
        }
        this.recyclerView.removeAllViews();
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View view) {
        return RecyclerView.getChildViewHolderInt(view);
    }

    @Override
    public void attachChild(View view, int offset, ViewGroup.LayoutParams layoutParams) {
        RecyclerView.ViewHolder vh = RecyclerView.getChildViewHolderInt(view);
        // Views without a holder are attached directly. A holder that fails both checks throws,
        // and the message carries the RecyclerView's label.
        if (vh != null) {
            if (vh.t() || vh.z()) {
                vh.d();
            } else {
                throw new IllegalArgumentException("Called attach on a child which is not detached: " + vh + this.recyclerView.exceptionLabel());
            }
        }
        this.recyclerView.attachViewToParent(view, offset, layoutParams);
    }

    @Override
    public void detachChild(int offset) {
        View view = getChildAt(offset);
        // A missing view or holder skips the checks, and the view is still detached at that
        // offset.
        if (view != null) {
            RecyclerView.ViewHolder vh = RecyclerView.getChildViewHolderInt(view);
            if (vh != null) {
                if (!vh.t() || vh.z()) {
                    vh.a(256);
                } else {
                    throw new IllegalArgumentException("called detach on an already detached child " + vh + this.recyclerView.exceptionLabel());
                }
            }
        }
        this.recyclerView.detachViewFromParent(offset);
    }

    @Override
    public void onEnteredHiddenState(View child) {
        // Views without a holder are ignored here and in onLeftHiddenState.
        RecyclerView.ViewHolder vh = RecyclerView.getChildViewHolderInt(child);
        if (vh != null) {
            vh.b(this.recyclerView);
        }
    }

    @Override
    public void onLeftHiddenState(View child) {
        RecyclerView.ViewHolder vh = RecyclerView.getChildViewHolderInt(child);
        if (vh != null) {
            vh.a(this.recyclerView);
        }
    }
}
