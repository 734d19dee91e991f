/*
 * Exercises recording, pausing and saving through ActivityMain's record and save buttons. The
 * frames come from a real recording thread, so the tests alternate between idling the main looper
 * and real sleeps until a condition holds. It also covers the memory budget that stops recording,
 * exporting as GIF or through ffmpeg to video, the consent-based ad request around saving, and the
 * confirm dialog for leaving while recording. start() writes preferences and grants permissions
 * before it builds the activity, and stop() resets the static flags the activity shares between
 * tests.
 */
package quasavio.com.painter.activity.main;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.luongvu.livemessage.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import quasavio.com.painter.activity.gallery.ActivityGallery;
import unnamed.AdConfig;
import unnamed.ExportFinishedCallback;
import unnamed.FrameExporter;
import unnamed.FrameRecorder;
import unnamed.PenPreferences;
import unnamed.AdRequest;

/** Record, pause, save as GIF or video, ads around saving and leaving while recording, through the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class RecordSaveTest {
	ActivityMain activity;

	@After
	public void stop() {
		// Interrupts the real recording thread so it stops adding frames after the test ends.
		if (activity != null && activity.recordThread != null) activity.recordThread.interrupt();
		ActivityMain.recording = ActivityMain.saved = false;
		AdConfig.adsDisabled = false;
		ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.UNKNOWN);
	}

	/**
	 * Permissions and the "ads" and format preferences must be set before building, because the
	 * activity reads them at start. The activity is kept in the field so stop() can reach it.
	 */
	ActivityMain start(boolean granted, boolean ads, String format) {
		Application app = RuntimeEnvironment.getApplication();
		if (granted) shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
		PenPreferences prefs = new PenPreferences(app);
		prefs.putBoolean("ads", ads);
		prefs.setFormat(format);
		return activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
	}

	/**
	 * Up to 1500 rounds of a main-looper idle plus a real 20 ms sleep, about 30 s in total, and
	 * then the condition must hold or the test fails.
	 */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	void touch(int action, float x, float y) {
		activity.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Draws a stroke, records at least n frames over a recorded second, pauses; returns the frame count. */
	int record(int n) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 200, 150);
		touch(MotionEvent.ACTION_UP, 300, 200);
		activity.recordButton.performClick();
		idleUntil(() -> activity.recorder.getFrames().size() >= n && System.currentTimeMillis() - activity.recordStartTime > 1000);
		activity.recordButton.performClick();
		return activity.recorder.getFrames().size();
	}

	String toast() {
		return ShadowToast.getTextOfLatestToast().toString();
	}

	boolean blankText() {
		Bitmap text = activity.drawingView.textBitmap;
		return text.sameAs(Bitmap.createBitmap(text.getWidth(), text.getHeight(), text.getConfig()));
	}

	/**
	 * The resource id the record button's current drawable was created from, which tells the
	 * record icon from the pause icon.
	 */
	int icon() {
		return shadowOf(activity.recordButton.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void recordTakesFramesThenPauseStopsAndRecordAgainStartsAfresh() throws Exception {
		start(true, false, ".gif");
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 200, 150);
		touch(MotionEvent.ACTION_UP, 300, 200);
		activity.recordButton.performClick();
		assertTrue(ActivityMain.recording);
		assertEquals("Pause", activity.recordText.getText().toString());
		assertEquals(R.drawable.video_pause_2_icon, icon());
		assertEquals(activity.getString(R.string.recording), toast());
		FrameRecorder r = activity.recorder;
		idleUntil(() -> r.getFrames().size() >= 3);
		// The recorder stores the background and every frame at 500x500.
		assertEquals(500, r.getBackground().getWidth());
		Bitmap frame = r.getFrames().get(0);
		assertEquals(500, frame.getWidth());
		assertEquals(500, frame.getHeight());
		// Progress is used memory divided by one percent of maxMemory, using integer division:
		// with maxMemory 1,000,000 one percent is 10,000, so 250,000 bytes used shows 25.
		assertEquals(r.getUsedMemory() / (activity.maxMemory / 100), activity.progressBar.getProgress());

		activity.recordButton.performClick();
		assertFalse(ActivityMain.recording);
		assertTrue(activity.getRecordedTime() > 0);
		assertEquals("Record", activity.recordText.getText().toString());
		assertEquals(R.drawable.video_recorder_icon, icon());
		int n = r.getFrames().size();
		// A real 300 ms wait after pausing must add no frames, which proves the thread stopped.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(n, r.getFrames().size());
		assertNotEquals(0, activity.drawingView.strokeBitmap.getPixel(200, 150));

		// Recording again replaces the recorder, empties the old one's frames and clears the
		// stroke that was drawn.
		activity.recordButton.performClick();
		assertNotSame(r, activity.recorder);
		assertTrue(r.getFrames().isEmpty());
		assertEquals(0, activity.drawingView.strokeBitmap.getPixel(200, 150));
		activity.recordButton.performClick();
	}

	@Test
	public void framesStopAtTheMemoryBudget() throws Exception {
		start(true, false, ".gif");
		// 500 * 500 pixels at 4 bytes each is 1,000,000 bytes per frame, so this budget of
		// 3,000,000 holds exactly three frames, after which recording stops with progress at 100.
		activity.maxMemory = 500L * 500 * 4 * 3;
		activity.recordButton.performClick();
		idleUntil(() -> activity.recorder.getFrames().size() == 3);
		Thread.sleep(400);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, activity.recorder.getFrames().size());
		assertEquals(100, activity.progressBar.getProgress());
		assertFalse(ActivityMain.recording);
		assertEquals("Record", activity.recordText.getText().toString());
	}

	@Test
	public void savesAnAnimatedGifNumberedAfterTheLast() throws Exception {
		start(true, false, ".gif");
		File dir = new File(FrameExporter.liveMessageDir);
		// The folder is emptied so the export lands on the plain Message.gif name.
		if (dir.exists()) for (File f : dir.listFiles()) f.delete();
		int n = record(2);
		// More recorded seconds than frames: one frame a second, not a rate of zero.
		activity.recordedTime = 1000L * (n + 1);
		ActivityGallery.needReloadGallery = false;
		activity.saveButton.performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// The progress dialog's bar sits in a container 120 px wide.
		assertEquals(120, ((View) progress.findViewById(R.id.progressBar).getParent()).getLayoutParams().width);
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		File gif = new File(dir, "Message.gif");
		assertEquals(gif.getAbsolutePath(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
		reader.setInput(ImageIO.createImageInputStream(gif));
		// ImageIO reads back the file's frame count, which must equal the number of recorded
		// frames.
		assertEquals(n, reader.getNumImages(true));
		assertEquals(500, reader.getWidth(0));
		assertEquals(500, reader.getHeight(n - 1));
		assertFalse(progress.isShowing());
		// The saved GIF is announced to the media scanner by its file path.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(gif.getAbsolutePath(), scan.getData().getPath());
		assertTrue(ActivityGallery.needReloadGallery);
		assertTrue(activity.recorder.getFrames().isEmpty());

		// With Message.gif already present the next name is Message0.gif, and once that file
		// exists Message1.gif is next: the first unused number is chosen.
		FrameExporter exporter = new FrameExporter(activity, activity.recorder, ".gif");
		assertEquals("Message0.gif", exporter.createGifFile().getName());
		new File(dir, "Message0.gif").createNewFile();
		assertEquals("Message1.gif", exporter.createGifFile().getName());
	}

	@Test
	public void saveRules() throws Exception {
		// No permissions granted: saving with no recorder only shows a toast.
		start(false, false, ".gif");
		activity.saveButton.performClick();
		assertEquals(activity.getString(R.string.button_save_recorder_null), toast());
		record(1);
		activity.saveButton.performClick();
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.give_me_permission)));
		assertEquals(120, shadowOf(activity).getLastRequestedPermission().requestCode);
		// The request made at start is still unanswered, so Android refuses this one at once: the screen closes.
		assertEquals("Permission denied to read your External storage", toast());
		assertTrue(activity.isFinishing());

		// Saving while recording pauses first, marks the recording as saved, and then exports it.
		start(true, false, ".gif");
		activity.recordButton.performClick();
		idleUntil(() -> System.currentTimeMillis() - activity.recordStartTime > 1000);
		activity.saveButton.performClick();
		assertFalse(ActivityMain.recording);
		assertEquals("Record", activity.recordText.getText().toString());
		assertTrue(ActivityMain.saved);
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Saving again after a save does not export a second time; it only toasts.
		activity.saveButton.performClick();
		assertEquals(activity.getString(R.string.dialog_saved), toast());
	}

	@Test
	public void adShownOnSaveExportsAndReloadsWithTheConsentBundle() throws Exception {
		// Under non-personalised consent the AdMob extras bundle carries "npa" = "1".
		ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
		start(true, true, ".gif");
		assertTrue(activity.interstitialAd.isLoaded());
		AdRequest first = activity.adRequest;
		assertEquals("1", first.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
		// With ads on, the text layer starts with something drawn on it; with ads off it stays
		// blank, as checked further down.
		assertFalse(blankText());
		record(1);
		activity.saveButton.performClick();
		assertTrue(ActivityMain.saved);
		// Saving uses the loaded interstitial and builds a fresh request with the same consent
		// extras.
		assertNotSame(first, activity.adRequest);
		assertEquals("1", activity.adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
		assertTrue(activity.interstitialAd.isLoaded());
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED);
		start(true, true, ".gif");
		// Personalised consent leaves "npa" out of the bundle.
		assertNull(activity.adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
		start(true, false, ".gif");
		assertNull(activity.interstitialAd);
		assertTrue(blankText());

		// Ads bought: none is made, and saving exports without one. The screen opened again after a
		// save records anew and saves that recording too.
		AdConfig.adsDisabled = true;
		start(true, true, ".gif");
		assertNull(activity.interstitialAd);
		record(1);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		activity.saveButton.performClick();
		// A new alert dialog appearing is the signal that the export without an ad has finished.
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
	}

	@Test
	public void videoExportRunsFfmpegAndEndsEitherWay() throws Exception {
		start(true, false, ".mp4");
		ActivityGallery.needReloadVideos = false;
		record(2);
		activity.saveButton.performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// Hiding the progress dialog marks the end of the export, whether it succeeded or failed.
		idleUntil(() -> !progress.isShowing());
		// Frames written and ffmpeg started (needReloadVideos); the command, short of its hidden strings, fails.
		assertTrue(ActivityGallery.needReloadVideos);
		assertEquals("Save error! Please try again", toast());
		// The working images folder is emptied, while the frame PNGs remain in the videos folder.
		assertEquals(0, new File(activity.getFilesDir(), "images").list().length);
		assertTrue(new File(FrameExporter.videosDir).list()[0].endsWith(".png"));

		FrameExporter exporter = new FrameExporter(activity, activity.recorder, ".mp4");
		// onPreExecute posts one ProgressTicker on the shared handler, which the handler's dump
		// shows.
		exporter.onPreExecute();
		StringBuilder queue = new StringBuilder();
		FrameExporter.handler.dump(queue::append, "");
		// split with limit -1 keeps trailing empty parts, so parts minus one is the exact number
		// of times the name appears.
		assertEquals(1, queue.toString().split("ProgressTicker", -1).length - 1);
		exporter.videoName = "Clip.mp4";
		File clip = new File(FrameExporter.videosDir, exporter.videoName);
		// Uses a command that needs no input files: ffmpeg's lavfi colour source, 64x64 for 2 s,
		// written to clip.
		exporter.executeCommand(new ExportFinishedCallback(exporter, exporter.progressDialog),
				("-f lavfi -i color=s=64x64:d=2 " + clip).split(" "));
		idleUntil(() -> !exporter.progressDialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// After the command ends, 300 ms of ticks must push the bar past 10.
		assertTrue(exporter.progressBar.getProgress() > 10);
		assertTrue(clip.length() > 0);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast must be the scan of the new clip, followed by a dialog that previews
		// it.
		assertEquals(clip.getPath(), sent.get(sent.size() - 1).getData().getPath());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.video_preview));
	}

	@Test
	public void backWhileRecordingAsksThenResetsAndLeaves() throws Exception {
		start(true, false, ".gif");
		activity.recordButton.performClick();
		FrameRecorder r = activity.recorder;
		idleUntil(() -> r.getFrames().size() >= 1);
		// Back while recording opens a confirm dialog instead of finishing.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		assertFalse(activity.isFinishing());
		// Confirming stops recording, drops the recorder after emptying its frames, and finishes
		// the screen.
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertFalse(ActivityMain.recording);
		assertNull(activity.recorder);
		assertTrue(r.getFrames().isEmpty());
	}
}
