/*
 * A card click that inherits an empty onClick.
 */
package unnamed;

/** The sample entry's card click: it does nothing, as its overflow click. */
public class LiveMessageCardClickListener extends LiveMessageOverflowClickListener {
	public LiveMessageCardClickListener(AlbumAdapter adapter) {
		super(adapter);
	}
}
