/*
 * A Robolectric test that drives the settings screen's two choice dialogs, then checks that the
 * choices reach storage and a newly created main screen. The choose helper opens a row's dialog,
 * verifies the listed options and the preselected one, clicks an item and waits for the dialog to
 * close.
 */
package quasavio.com.painter.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.luongvu.livemessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import quasavio.com.painter.activity.main.ActivityMain;
import unnamed.PenPreferences;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {
	/** Clicks the row, checks the offered choices and the checked one, and picks one. */
	static void choose(ActivitySettings settings, int row, String[] offered, int checked, int pick) {
		settings.findViewById(row).performClick();
		// The dialog opened by the click just above is the latest one the shadow has recorded.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Arrays.toString(offered), Arrays.toString(shadowOf(dialog).getItems()));
		assertEquals(checked, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(pick);
		// Idling the main looper lets the click's posted work and the dismissal finish before
		// isShowing is checked.
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void choicesAreStoredShownAndUsedByTheNextMainScreen() {
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		TextView format = settings.findViewById(R.id.formatText);
		TextView resolution = settings.findViewById(R.id.resolutionText);
		// The defaults before any choice are format index 0 and resolution index 1, which match
		// the checked positions asserted next.
		assertEquals(".gif", format.getText().toString());
		assertEquals("500 pixel", resolution.getText().toString());

		choose(settings, R.id.formatRow, new String[]{".gif", ".mp4"}, 0, 1);
		assertEquals(".mp4", format.getText().toString());
		choose(settings, R.id.resolutionRow, new String[]{"400 pixel", "500 pixel", "700 pixel"}, 1, 0);
		assertEquals("400 pixel", resolution.getText().toString());
		PenPreferences prefs = new PenPreferences(settings);
		assertEquals(".mp4", prefs.getFormat());
		assertEquals("400 pixel", prefs.getResolution());

		// The main screen is built after the choices, so at creation it has them: 400 pixel gives
		// a bitmap 400 wide.
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		assertEquals(".mp4", main.saveFormat);
		assertEquals(400, main.drawingView.fullBitmap.getWidth());
		// The recorder's size and format are checked only after a recording is started and paused.
		main.startRecording();
		main.pauseRecording();
		assertEquals(400, main.recorder.size);
		assertEquals(".mp4", main.recorder.format);
	}
}
