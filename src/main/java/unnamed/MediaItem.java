/*
 * Extends Album with a gallery file and a thumbnail path. It derives a kilobyte label from the
 * file length and loads the thumbnail on each call.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.File;

import quasavio.com.painter.models.Album;

/** A saved GIF or video in the gallery: its file, and the picture shown as its thumbnail. */
public class MediaItem extends Album {
	public final File file;
	public final String thumbnailPath;

	public MediaItem(String name, File file, String thumbnailPath) {
		super(name);
		this.file = file;
		this.thumbnailPath = thumbnailPath;
	}

	/** The file's size in whole kilobytes, as the details dialog counts it: 2048 bytes give "2kb". */
	public String getSize() {
		// Integer division truncates, so 1023 bytes show as 0kb, and a missing file has length 0.
		return file.length() / 1024 + "kb";
	}

	/** The thumbnail picture decoded from its file; null when there is none. */
	public Drawable getThumbnail() {
		// Decodes afresh on every call; the result is not cached.
		return Drawable.createFromPath(thumbnailPath);
	}
}
