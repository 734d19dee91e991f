/*
 * Bound to one view holder. It reads the position when the click happens, not when the row was
 * bound, so the right item is used after earlier cards have been removed.
 */
package unnamed;

import android.view.View;

/** Opens the item's menu (delete, details) at the row's current position. */
public class AlbumOverflowClickListener implements View.OnClickListener {
	public final AlbumAdapter adapter;
	public final AlbumAdapter.AlbumViewHolder holder;

	public AlbumOverflowClickListener(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		AlbumAdapter.openMenu(adapter, view, holder.getAdapterPosition());
	}
}
