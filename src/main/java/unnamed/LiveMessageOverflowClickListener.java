/*
 * An empty click handler for the sample entry. Card and thumbnail subclasses share it by
 * extension.
 */
package unnamed;

import android.view.View;

/**
 * The sample entry's overflow click; its card and thumbnail clicks extend it. It gets no row
 * position, and the sample has no file, so no action of the adapter's listener applies: the
 * click does nothing.
 */
public class LiveMessageOverflowClickListener implements View.OnClickListener {
	public final AlbumAdapter adapter;

	/**
	 * Stores the adapter. The empty onClick does not read it.
	 */
	public LiveMessageOverflowClickListener(AlbumAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
	}
}
