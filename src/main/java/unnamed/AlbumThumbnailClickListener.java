/*
 * Passes the holder's position at click time and its thumbnail view to the listener the adapter
 * was built with; for the gallery screen that listener is the activity itself.
 */
package unnamed;

import android.view.View;

/** A click on the thumbnail shows the item. */
public class AlbumThumbnailClickListener implements View.OnClickListener {
	public final AlbumAdapter adapter;
	public final AlbumAdapter.AlbumViewHolder holder;

	public AlbumThumbnailClickListener(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		AlbumAdapter.getListener(adapter).onThumbnailClick(holder.getAdapterPosition(), holder.thumbnailView);
	}
}
