/*
 * Robolectric tests for the gallery screen, run on a fixed small screen with native graphics, so
 * real bitmaps are encoded and drawn. Each test calls start, which writes a known set of files
 * into the app folders under that test's external storage and then launches the activity. Rows are
 * found by forcing the list through measure and layout. The tests cover listing and reload flags,
 * the overflow menu's delete and details actions with sharing, and which clicks open which dialog.
 */
package quasavio.com.painter.activity.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.luongvu.livemessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import unnamed.AlbumAdapter;
import unnamed.FrameExporter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class ActivityGalleryTest {
	File gif;
	File video;
	ActivityController<ActivityGallery> controller;

	/** A real GIF (the sample's bytes) padded to 2100 bytes, a 3000-byte video with its PNG beside it, and a stray file. */
	ActivityGallery start() throws Exception {
		// Each test has its own external folder, but statics outlive a test: start as a new process would
		FrameExporter.liveMessageDir = Environment.getExternalStorageDirectory() + "/LiveMessage/";
		FrameExporter.videosDir = FrameExporter.liveMessageDir + "videos/";
		// FileProvider keeps a static cache of path roots for each authority; clearing it makes
		// share URIs resolve against this test's storage instead of an earlier test's.
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
		gif = new File(FrameExporter.liveMessageDir, "Message.v2.gif");
		video = new File(FrameExporter.videosDir, "Video.mp4");
		video.getParentFile().mkdirs();
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.livemessage)) {
			// Arrays.copyOf pads the sample with zero bytes, or cuts it, to exactly 2100 bytes,
			// which lists as 2kb.
			write(gif, Arrays.copyOf(in.readAllBytes(), 2100));
		}
		write(video, new byte[3000]);
		// A file with neither a GIF nor a video extension; the count of 3 rows shows it is left
		// out, as is the PNG.
		write(new File(FrameExporter.videosDir, "notes.txt"), new byte[1]);
		try (FileOutputStream out = new FileOutputStream(new File(FrameExporter.videosDir, "Video.png"))) {
			// An 8 by 8 PNG that shares the video's base name; the first test expects the video
			// row to have a thumbnail.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		controller = Robolectric.buildActivity(ActivityGallery.class).setup();
		return controller.get();
	}

	static void write(File file, byte[] bytes) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(bytes);
		}
	}

	static AlbumAdapter.AlbumViewHolder row(ActivityGallery gallery, int position) {
		RecyclerView list = gallery.findViewById(R.id.recycler_view);
		// An exact measure and layout at 720 by 1440 make the list create holders; a position not
		// laid out would return null.
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 720, 1440);
		return (AlbumAdapter.AlbumViewHolder) list.findViewHolderForAdapterPosition(position);
	}

	static String text(AlbumAdapter.AlbumViewHolder row) {
		return row.titleView.getText() + " " + row.countView.getText();
	}

	@Test
	public void listsSampleGifsAndVideosAndReloadsOnlyWhenFlagged() throws Exception {
		ActivityGallery gallery = start();
		assertEquals(3, gallery.adapter.getItemCount());
		// Row 0 is the built-in sample, listed ahead of the files with its own fixed size text.
		assertEquals("Live Message 100kb", text(row(gallery, 0)));
		assertNotNull(row(gallery, 0).thumbnailView.getDrawable());
		// title up to the last dot, size in whole kilobytes
		assertEquals("Message.v2 2kb", text(row(gallery, 1)));
		// 3000 bytes also shows 2kb, because 3000 / 1024 = 2.93 is cut down rather than rounded.
		assertEquals("Video 2kb", text(row(gallery, 2)));
		assertNotNull(row(gallery, 2).thumbnailView.getDrawable());

		// A new GIF on disk is not picked up by a plain pause and resume; only the
		// needReloadGallery flag brings a rescan, and the rescan also resets the flag.
		write(new File(FrameExporter.liveMessageDir, "Message0.gif"), new byte[10]);
		controller.pause().resume();
		assertEquals(3, gallery.adapter.getItemCount());
		ActivityGallery.needReloadGallery = true;
		controller.pause().resume();
		assertEquals(4, gallery.adapter.getItemCount());
		assertFalse(ActivityGallery.needReloadGallery);
		ActivityGallery.needReloadVideos = true;
		// With needReloadVideos set, deleting the video drops its row on the next resume, taking
		// the count from 4 back to 3.
		video.delete();
		controller.pause().resume();
		assertEquals(3, gallery.adapter.getItemCount());
		assertFalse(ActivityGallery.needReloadVideos);
	}

	@Test
	public void menuDeletesAndShowsDetailsWhoseButtonsShare() throws Exception {
		ActivityGallery gallery = start();
		// Row 1 is the padded GIF; deleting it removes both the file and its row.
		row(gallery, 1).overflowView.performClick();
		shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
				.onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_delete));
		assertFalse(gif.exists());
		assertEquals(2, gallery.adapter.getItemCount());

		// After the delete, the video has moved up to row 1.
		row(gallery, 1).overflowView.performClick();
		shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
				.onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_details));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Video", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
		assertEquals("Size: 2kb", ((TextView) dialog.findViewById(R.id.tvFileSize)).getText().toString());
		assertEquals("File: " + video.getAbsolutePath(), ((TextView) dialog.findViewById(R.id.tvPath)).getText().toString());
		assertTrue(((TextView) dialog.findViewById(R.id.tvFileName)).getText().toString().startsWith("Date: "));
		VideoView preview = dialog.findViewById(R.id.video_preview);
		assertEquals(video.getAbsolutePath(), shadowOf(preview).getVideoPath());
		// The shadow player needs media info registered for the path before prepare: a 5000 ms
		// duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
		MediaPlayer player = new MediaPlayer();
		player.setDataSource(video.getAbsolutePath());
		player.prepare();
		// The VideoView's prepared listener is called directly with this player, so the dialog's
		// text fills from its 5000 ms and its 0 by 0 video size.
		shadowOf(preview).getOnPreparedListener().onPrepared(player);
		assertEquals("Duration: 5s", ((TextView) dialog.findViewById(R.id.tvFileDuration)).getText().toString());
		assertEquals("Resolution: 0x0", ((TextView) dialog.findViewById(R.id.tvFileResolution)).getText().toString());

		// The generic share button wraps the send intent in a chooser and names no package.
		dialog.findViewById(R.id.btShare).performClick();
		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertShares(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null);
		int[] buttons = {R.id.btMessenger, R.id.btFacebook, R.id.btWhatapps};
		String[] apps = {"com.facebook.orca", "com.facebook.katana", "com.whatsapp"};
		// Each app button sends the same intent straight to one package, in button order.
		for (int i = 0; i < 3; i++) {
			dialog.findViewById(buttons[i]).performClick();
			assertShares(shadowOf(gallery).getNextStartedActivity(), apps[i]);
		}
	}

	static void assertShares(Intent send, String app) {
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("video/mp4", send.getType());
		assertEquals(app, send.getPackage());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://com.luongvu.livemessage.provider/external/LiveMessage/videos/Video.mp4", uri.toString());
		// Without the read grant, the receiving app could not open the content URI.
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}

	@Test
	public void cardAndThumbnailClicksShowTheItemsDialog() throws Exception {
		ActivityGallery gallery = start();
		// Clicking the sample row's card or thumbnail opens no dialog at all.
		row(gallery, 0).cardView.performClick();
		row(gallery, 0).thumbnailView.performClick();
		assertEquals(null, ShadowDialog.getLatestDialog());
		row(gallery, 1).cardView.performClick();
		// The GIF row's card shows an alert whose message is the file's full path, while the video
		// row's thumbnail opens the details dialog.
		assertEquals(gif.getAbsolutePath(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		row(gallery, 2).thumbnailView.performClick();
		assertEquals("Video", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name)).getText().toString());
	}
}
