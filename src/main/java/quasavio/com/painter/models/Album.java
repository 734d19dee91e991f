/*
 * Holds one display name, fixed when the entry is built; the gallery fills its list with MediaItem
 * entries, which are stored as this type.
 */
package quasavio.com.painter.models;

/** An entry of the gallery, known by its file name (the sample entry by its fixed name). */
public class Album {
	public final String name;

	public Album(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
