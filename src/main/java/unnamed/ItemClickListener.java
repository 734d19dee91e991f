/*
 * Click handler bound to one row holder; it reports that holder's position and item to the
 * adapter's item listener.
 */
package unnamed;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final ItemAdapter.ItemHolder holder;

    public ItemClickListener(ItemAdapter adapter, ItemAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, not when the holder was bound.
        ItemAdapter.getListener(adapter).onItemClick(holder.getItemPosition(), holder.item);
    }
}
