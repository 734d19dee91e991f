/*
 * Adds no behaviour of its own: a click runs the thumbnail listener's onClick, so card and
 * thumbnail taps reach the same callback.
 */
package unnamed;

/** A click on the card shows the item, as a click on its thumbnail does. */
public class AlbumCardClickListener extends AlbumThumbnailClickListener {
	public AlbumCardClickListener(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder) {
		super(adapter, holder);
	}
}
