/*
 * Keeps the cards in one albums list that the AlbumAdapter shows, and answers the adapter's
 * delete, thumbnail and details callbacks by position. Other code raises the static reload flags.
 * onResume clears both flags and rebuilds the whole list, so new files show when the user comes
 * back to this screen. A delete removes the file and its card without a reload.
 */
package quasavio.com.painter.activity.gallery;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luongvu.livemessage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quasavio.com.painter.models.Album;
import unnamed.AlbumAdapter;
import unnamed.FrameExporter;
import unnamed.MediaItem;
import unnamed.SavedFilePrompt;
import unnamed.VideoDetailsDialog;

/**
 * Lists the sample entry, the saved GIFs and the saved videos as cards. An export sets one of the two
 * flags, and the list is read again when the screen next resumes.
 */
public class ActivityGallery extends AppCompatActivity implements AlbumAdapter.ItemActionListener {
	/**
	 * Static, so code that holds no reference to this activity can still ask for a reload; only
	 * onResume reads and clears these flags.
	 */
	public static boolean needReloadGallery = false;
	public static boolean needReloadVideos = false;

	/**
	 * The adapter is given this same list, so every change to it must be followed by a notify call
	 * on the adapter.
	 */
	public final List<Album> albums = new ArrayList<>();
	public AlbumAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		RecyclerView recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		adapter = new AlbumAdapter(this, albums, this);
		recyclerView.setAdapter(adapter);
		loadAlbums();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needReloadGallery || needReloadVideos) {
			needReloadGallery = false;
			needReloadVideos = false;
			loadAlbums();
		}
	}

	/** The sample entry first, then the GIFs in LiveMessage/, then the videos in LiveMessage/videos/. */
	public void loadAlbums() {
		// Clearing first keeps a reload from duplicating cards; the sample entry always sits at
		// position 0.
		albums.clear();
		albums.add(new MediaItem("Live Message", null, null));
		addFiles(FrameExporter.liveMessageDir, ".gif");
		addFiles(FrameExporter.videosDir, ".mp4");
		adapter.notifyDataSetChanged();
	}

	/** A GIF is its own thumbnail; a video's thumbnail is the .png of the same name beside it. */
	public void addFiles(String dir, String extension) {
		// listFiles gives null when the folder is missing or can't be listed, and then nothing is
		// added.
		File[] files = new File(dir).listFiles();
		if (files == null) {
			return;
		}
		// Sorting by path puts the cards in name order within each folder.
		Arrays.sort(files);
		for (File file : files) {
			String path = file.getAbsolutePath();
			if (path.endsWith(extension)) {
				// For clip.mp4 the thumbnail path is clip.png in the same folder; a .gif path
				// contains no ".mp4", so it stays its own thumbnail.
				albums.add(new MediaItem(file.getName(), file, path.replace(".mp4", ".png")));
			}
		}
	}

	public String getPath(int position) {
		return ((MediaItem) albums.get(position)).file.getAbsolutePath();
	}

	@Override
	public void onDeleteClick(int position) {
		// notifyItemRemoved lets the later cards slide up without rebuilding the list.
		new File(getPath(position)).delete();
		albums.remove(position);
		adapter.notifyItemRemoved(position);
	}

	/** Shows the item with the dialog the app has for it: the saved-GIF prompt, or the video details. */
	@Override
	public void onThumbnailClick(int position, ImageView imageView) {
		String path = getPath(position);
		// Any path that doesn't end in .gif is handled as a video.
		if (path.endsWith(".gif")) {
			new SavedFilePrompt(this, this, path).show();
		} else {
			new VideoDetailsDialog(this, this, path).showDialog();
		}
	}

	@Override
	public void onDetailsClick(int position) {
		new VideoDetailsDialog(this, this, getPath(position)).showDialog();
	}
}
