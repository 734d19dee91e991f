/*
 * A thumbnail click that inherits an empty onClick.
 */
package unnamed;

/** The sample entry's thumbnail click: it does nothing, as its overflow click. */
public class LiveMessageThumbnailClickListener extends LiveMessageOverflowClickListener {
	public LiveMessageThumbnailClickListener(AlbumAdapter adapter) {
		super(adapter);
	}
}
