/*
 * Runs the drawing screen: a DrawingView canvas, a horizontal tool list, a hidden effect-list
 * fragment, and a FrameRecorder that runs on its own thread while the user draws. A tool pick
 * reaches onToolSelected, which hides the effect menu and then opens a dialog or the image picker.
 * A picked image goes to the cropper, and its output file becomes the canvas picture. The record,
 * clear and save buttons are wired to listener objects that receive this activity. The static
 * recording and saved flags decide whether saveRecording pauses first, exports, or only reports
 * that the work is already saved. onCreate must run first, because every other method relies on
 * the views and preferences it fills.
 */
package quasavio.com.painter.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.luongvu.livemessage.R;

import quasavio.com.painter.activity.cropper.CropperActivity;
import quasavio.com.painter.views.DrawingView;

import unnamed.StyleFragment;
import unnamed.EffectType;
import unnamed.EffectItem;
import unnamed.BackgroundDialog;
import unnamed.EffectColorDialog;
import unnamed.PenColorDialog;
import unnamed.PenWidthDialog;
import unnamed.FrameExporter;
import unnamed.ToolType;
import unnamed.AdEventListener;
import unnamed.ToolsAdapter;
import unnamed.ClearButtonListener;
import unnamed.RecordButtonListener;
import unnamed.SaveButtonListener;
import unnamed.AdRequest;
import unnamed.InterstitialAd;
import unnamed.EffectListFragment;
import unnamed.AdConfig;
import unnamed.PenPreferences;
import unnamed.LeaveRecordingDialog;
import unnamed.FrameRecorder;
import unnamed.Logger;

public class ActivityMain extends AppCompatActivity implements EffectListFragment.OnEffectSelectedListener, ToolsAdapter.OnToolSelectedListener, StyleFragment.Listener {
	/**
	 * Request code for the document picker; onActivityResult matches it to send the chosen image
	 * on to the cropper.
	 */
	private static final int IMAGE_TO_BACKGROUND = 2199;
	private final int STORAGE_REQUEST_CODE = 120;
	public boolean adsEnabled = false;
	public String resolution;
	public String saveFormat;
	public             PenPreferences  preferences;
	public             DrawingView     drawingView;
	/**
	 * Both flags are static, so every instance of this activity in the process shares them, and
	 * they keep their values after the activity finishes.
	 */
	public static      boolean         recording     = false;
	public static      boolean         saved         = false;
	public ToolsAdapter      toolsAdapter  = new ToolsAdapter(this);
	public RecyclerView toolsList;
	/**
	 * Holds the cropped picture last set on the canvas; null means the saved background color is
	 * in use, and resetRecorder restores one or the other.
	 */
	public Drawable pictureDrawable;
	public long recordStartTime = 0;
	public long recordedTime    = 0;
	/**
	 * Recording budget in bytes, set in onCreate; updateProgress scales the bar against it.
	 */
	public long maxMemory;
	public        ImageButton                 recordButton;
	public        ImageButton                 clearButton;
	public        ImageButton                 saveButton;

	public        TextView                    recordText;
	public ProgressBar      progressBar;
	public  EffectListFragment menuFragment;
	public FragmentManager    fragmentManager;
	public StyleFragment      styleFragment;

	public         FrameRecorder recorder;
	public         Thread                   recordThread;
	public         InterstitialAd           interstitialAd;
	public         AdRequest             adRequest;
	public boolean adReady = false;
	public final void startRecording() {
		recordStartTime = System.currentTimeMillis();
		// Any earlier recorder is stopped and the canvas is cleared before the new recorder
		// starts, so a new take never holds frames from the last one.
		resetProgress();
		if (recorder != null) {
			resetRecorder();
		}

		recording = true;
		// A new recording is unsaved, also the first one after the screen was left and opened again.
		saved = false;
		// Maps the resolution preference to a frame size: "400 pixel" gives 400, "500 pixel" gives
		// 500, and any other value gives 700. resolution is read in onCreate and must not be null
		// here.
		int size=resolution.equals("400 pixel")?400:resolution.equals("500 pixel")?500:700;
		recorder = new FrameRecorder(this, this, drawingView, size,saveFormat);
		// The recorder runs on a separate thread; pauseRecording later pauses it and interrupts
		// this thread.
		recordThread = new Thread(recorder);
		recordThread.start();
		recordButton.setImageResource(R.drawable.video_pause_2_icon);
		recordText.setText("Pause");
		Toast.makeText(this, R.string.recording, Toast.LENGTH_LONG).show();
	}

	public void updateProgress(long time) {
		// Expresses time as a percent of maxMemory. For example, a maxMemory of 178956970 gives a
		// step of 1789569, so 89478450 becomes 50. Results above 100 are clamped by the bar, whose
		// maximum is set to 100 in onCreate.
		int progress = (int) (time / (maxMemory / 100));
		progressBar.setProgress(progress);
	}

	@Override
	public void onEffectSelected(EffectItem effectItem) {
		// The effect index is stored in preferences and also applied to the view, so the choice
		// takes effect now and is kept for later.
		int effectIndex = EffectType.from(effectItem.getType()).getIndex();
		preferences.setPenEffect(effectIndex);
		drawingView.setPenEffect(EffectType.from(effectIndex));
	}

	@Override
	public void onToolSelected(ToolType toolType) {
		PenColorDialog penColorDialog;
		PenWidthDialog penWidthDialog;
		EffectColorDialog effectColorDialog;
		BackgroundDialog backgroundDialog;
		FragmentTransaction fragmentTransaction;
		// Every case except EFFECT hides the effect menu with the same slide-out animation before
		// it opens its own dialog or the picker, so the menu never covers them.
		switch (toolType) {
			case PEN_STYLE:
				fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top);
				fragmentTransaction.hide(menuFragment);
				fragmentTransaction.commit();
				penWidthDialog = new PenWidthDialog(this, this, drawingView);
				penWidthDialog.show();
				break;
			case PEN_COLOR:
				fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top);
				fragmentTransaction.hide(menuFragment);
				fragmentTransaction.commit();
				penColorDialog = new PenColorDialog(this, drawingView);
				penColorDialog.show();
				break;
			case EFFECT:
				// Toggle the effect menu: show it when hidden, hide it otherwise
				if (menuFragment.isHidden()) {
					fragmentTransaction = fragmentManager.beginTransaction();
					fragmentTransaction.setCustomAnimations(R.anim.slide_in_top, R.anim.slide_out_bottom);
					fragmentTransaction.show(menuFragment);
				} else {
					fragmentTransaction = fragmentManager.beginTransaction();
					fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top);
					fragmentTransaction.hide(menuFragment);
				}
				fragmentTransaction.commit();
				break;
			case EFFECT_COLOR:
				fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top);
				fragmentTransaction.hide(menuFragment);
				fragmentTransaction.commit();
				effectColorDialog = new EffectColorDialog(this, drawingView);
				effectColorDialog.show();
				break;
			case BACKGROUND:
				fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top);
				fragmentTransaction.hide(menuFragment);
				fragmentTransaction.commit();
				backgroundDialog = new BackgroundDialog(this, drawingView);
				backgroundDialog.show();
				break;
			case PICTURE:
				fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top);
				fragmentTransaction.hide(menuFragment);
				fragmentTransaction.commit();
				openImagePicker();
				break;
		}
	}

	@Override
	public void onBackgroundSelected(int backgroundColor) {
		drawingView.setUserBackground(backgroundColor);
		// Clearing the picture means a later resetRecorder restores this color rather than an
		// earlier cropped image.
		pictureDrawable = null;
		preferences.setBackgroundColor(backgroundColor);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// The picked content URI is passed to the cropper as a string, and the cropper answers with
			// request code 99.
			if (requestCode == IMAGE_TO_BACKGROUND && data != null) {
				Uri pictureUri = data.getData();
				Logger.log("ActivityMain", "Uri: " + pictureUri.toString());
				String absPath= pictureUri.toString();
				Intent cropperIntent = new Intent(ActivityMain.this, CropperActivity.class);
				cropperIntent.putExtra("absPath", absPath);
				startActivityForResult(cropperIntent, 99);
			}

			// Both branches run only when the result is RESULT_OK. If data is null here,
			// getStringExtra throws, and the catch block logs that error too.
			if (requestCode == 99) {
				try {
					Bitmap drawingBitmap = BitmapFactory.decodeFile(data.getStringExtra("output"));
					// decodeFile returns null for a missing or unreadable file; throwing sends
					// that case to the same log as other failures and leaves the canvas unchanged.
					if (drawingBitmap == null) throw new IllegalArgumentException("Undecodable picture");
					// The drawable is kept in a field so that resetRecorder can put the picture
					// back after the canvas is cleared.
					pictureDrawable = new BitmapDrawable(getResources(), drawingBitmap);
					drawingView.setCanvasPicture(pictureDrawable);
				} catch (Exception e) {
					Logger.log("onActivityResult", e.toString());
				}
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed; other keys go to the default handling. While recording, a dialog is
		// shown instead of leaving the activity.
		if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
		if (recording) {
			new LeaveRecordingDialog(this, this).show();
		} else {
			drawingView.stopDrawing();
			ActivityMain.this.finish();
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		preferences = new PenPreferences(this);
		// Recording budget: two thirds of the heap available to the app
		maxMemory = (Runtime.getRuntime().maxMemory() / 3 * 2);
		Log.e("onCreate", "maxMemory:" + Long.toString(maxMemory));

		drawingView = findViewById(R.id.drawing_view);
		saveFormat = preferences.getFormat();
		resolution = preferences.getResolution();
		recordButton = findViewById(R.id.record);
		recordText = findViewById(R.id.recordTextView);
		saveButton = findViewById(R.id.save);
		clearButton = findViewById(R.id.clear);

		progressBar = findViewById(R.id.progressBar);
		progressBar.setProgress(0);
		progressBar.setMax(100);

		fragmentManager = getSupportFragmentManager();
		menuFragment = new EffectListFragment();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// The effect list is added and hidden in one transaction, so it starts invisible, and
		// onToolSelected later shows or hides it with animations.
		fragmentTransaction.add(R.id.fragment_container, menuFragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.hide(menuFragment);
		fragmentTransaction.commit();

		styleFragment = new StyleFragment();
		styleFragment.setListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		toolsList = findViewById(R.id.rvConstraintTools);
		toolsList.setLayoutManager(layoutManager);
		toolsAdapter.setEnabled(true);
		toolsList.setNestedScrollingEnabled(false);

		toolsList.setAdapter(toolsAdapter);
		// Storage access is requested at startup; a denial is handled in
		// onRequestPermissionsResult, which finishes the activity.
		if (!hasStoragePermission()) requestStoragePermission();
		//AdsConfig
		if (preferences.getBoolean("ads"))adsEnabled = true;
		// Ads load only when the "ads" preference is on and AdConfig.adsDisabled is off. Otherwise
		// interstitialAd stays null, and saveRecording then exports without an ad.
		if(adsEnabled
				&&!AdConfig.adsDisabled
				){
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			ConsentInformation consentInformation = ConsentInformation.getInstance(this);
			ConsentStatus consentStatus = consentInformation.getConsentStatus();
			AdRequest.Builder builder = new AdRequest.Builder();
			Bundle bundle = new Bundle();
			// With non-personalized consent, the "npa" extra asks the AdMob adapter for
			// non-personalized ads; in every other case the bundle is sent empty.
			if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
				bundle.putString("npa", "1");
			}
			builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
			adRequest = builder.build();
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdEventListener(this, bundle));
		}


		clearButton.setOnClickListener(new ClearButtonListener(this));

		recordButton.setOnClickListener(new RecordButtonListener(this));

		saveButton.setOnClickListener(new SaveButtonListener(this));
	}

	/**
	 * Used by startRecording before each new take; it stops the old recorder, drops it, marks the
	 * work unsaved, and restores the background: the picture if one was set, or else the stored
	 * color.
	 */
	public void resetRecorder() {
		if (recorder != null) {
			recorder.stop();
		}
		recorder = null;
		saved = false;
		drawingView.clearCanvas();
		if (pictureDrawable == null) {
			drawingView.setUserBackground(preferences.getBackgroundColor());
		} else {
			drawingView.setCanvasPicture(pictureDrawable);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added, so the menu has nothing to show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Reports every item as handled without acting on it.
		return true;
	}

	public void pauseDrawing() {
		drawingView.pauseDrawing();
	}

	public void resumeDrawing() {
		drawingView.resumeDrawing();
	}

	/**
	 * Milliseconds from the latest startRecording to the latest pauseRecording; time before an
	 * earlier pause is not added, because only startRecording sets recordStartTime.
	 */
	public long getRecordedTime() {
		return recordedTime;
	}

	public long getMaxMemory() {
		return maxMemory;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case STORAGE_REQUEST_CODE: {
				// Only the first result is checked, which is the write permission because of the
				// order used in requestStoragePermission.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				} else {
					Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
					// Finishing on denial applies both to the startup request and to one made from
					// saveRecording.
					finish();
				}
				return;
			}
		}
	}

	public final boolean hasStoragePermission() {
		// Below Android 6.0, permissions are granted at install, so no runtime check is needed.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		int write = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int read = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
		return write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED;
	}

	public void pauseRecording() {

		try {
			// Elapsed time is measured before the recorder is paused, so it counts from the last
			// start.
			recordedTime = System.currentTimeMillis() - recordStartTime;
			if (recorder != null) {
				recorder.pause();
			}
			// If no recording was ever started, recordThread is null here; the exception is caught
			// and logged, and the button still resets below.
			if (!recordThread.isInterrupted()) {
				recordThread.interrupt();
			}

		} catch (Exception e) {
			Logger.log("pauseRecord", "Error");
		}

		recording = false;
		recordButton.setImageResource(R.drawable.video_recorder_icon);
		recordText.setText("Record");
	}

	public void openImagePicker() {
		// Any openable image document may be chosen; the result returns to onActivityResult under
		// IMAGE_TO_BACKGROUND.
		Intent pickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		pickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
		pickerIntent.setType("image/*");
		startActivityForResult(pickerIntent, IMAGE_TO_BACKGROUND);
	}

	public void resetProgress() {
		progressBar.setProgress(0);
	}

	/**
	 * Handles three states: stopped with a recorder, where the take is exported once; stopped
	 * without a recorder, where only a message is shown; and recording, where it pauses first and
	 * then exports. When a loaded interstitial exists, it is shown instead, and this method
	 * neither exports nor sets saved.
	 */
	public void saveRecording() {
		if (!recording && recorder != null) {
			// When saved is already true, nothing is exported again; the user only sees the saved
			// message.
			if (saved) {
				Toast.makeText(ActivityMain.this, R.string.dialog_saved, Toast.LENGTH_LONG).show();
			} else {
				if (!hasStoragePermission()) {
					Toast.makeText(ActivityMain.this, R.string.give_me_permission, Toast.LENGTH_LONG).show();
					requestStoragePermission();
				} else {
				if (!adsEnabled) {
					new FrameExporter(ActivityMain.this, recorder,saveFormat).execute();
					saved = true;
				} else if (interstitialAd == null || !interstitialAd.isLoaded()) {
					new FrameExporter(ActivityMain.this, recorder,saveFormat).execute();
					saved = true;
				} else {
					interstitialAd.show();
				}
				}
			}

		} else if (!recording) {
			Toast.makeText(this, R.string.button_save_recorder_null, Toast.LENGTH_LONG).show();
		} else {
			// Pausing first stops the recorder from adding frames while the exporter reads it.
			pauseRecording();
			if (hasStoragePermission()) {
				if (!adsEnabled) {
					new FrameExporter(ActivityMain.this, recorder,saveFormat).execute();
					saved = true;
				} else if (interstitialAd == null || !interstitialAd.isLoaded()) {
					new FrameExporter(ActivityMain.this, recorder, saveFormat).execute();
					saved = true;
				} else {
					interstitialAd.show();
				}
			}
		}
		// Runs on every path, so the canvas takes input again after any save attempt.
		resumeDrawing();
	}

	public final void requestStoragePermission() {
		// The answer arrives in onRequestPermissionsResult under STORAGE_REQUEST_CODE.
		ActivityCompat.requestPermissions
				(
						this,
						new String[]
								{
										Manifest.permission.WRITE_EXTERNAL_STORAGE,
										Manifest.permission.READ_EXTERNAL_STORAGE
								},
						STORAGE_REQUEST_CODE
				);
	}
}
