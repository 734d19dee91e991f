package unnamed;

import android.view.View;

/**
 * The sample entry's thumbnail click. It gets no row position, and the sample has no file, so no
 * action of the adapter's listener applies: the click does nothing.
 */
public class LiveMessageThumbnailClickListener implements View.OnClickListener {
	public final AlbumAdapter adapter;

	public LiveMessageThumbnailClickListener(AlbumAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
	}
}
