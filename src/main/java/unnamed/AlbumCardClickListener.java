package unnamed;

import android.view.View;

/** A click on the card shows the item, as a click on its thumbnail does. */
public class AlbumCardClickListener implements View.OnClickListener {
	public final AlbumAdapter adapter;
	public final AlbumAdapter.AlbumViewHolder holder;

	public AlbumCardClickListener(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		AlbumAdapter.getListener(adapter).onThumbnailClick(holder.getAdapterPosition(), holder.thumbnailView);
	}
}
