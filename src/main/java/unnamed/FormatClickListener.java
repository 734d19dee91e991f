/*
 * Opens a single-choice dialog of output formats whenever the bound view is clicked, with the
 * currently stored format preselected.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.luongvu.livemessage.R;

import java.util.Arrays;

import quasavio.com.painter.activity.ActivitySettings;

/** Offers the output formats, the stored one checked; SettingsChoiceListener stores the choice. */
public class FormatClickListener implements View.OnClickListener {
	public final ActivitySettings settingsActivity;

	public FormatClickListener(ActivitySettings settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onClick(View view) {
		// With the dot, as FrameExporter compares the format
		String[] options = {".gif", ".mp4"};
		// indexOf gives -1 when the stored format is neither ".gif" nor ".mp4", and a checked
		// index of -1 shows the dialog with no item checked.
		int current = Arrays.asList(options).indexOf(ActivitySettings.getPrefs(settingsActivity).getFormat());
		// The dialog has no buttons. SettingsChoiceListener receives the same options array, so
		// any index it gets refers to this order.
		new AlertDialog.Builder(settingsActivity)
				.setTitle(R.string.settings_format)
				.setSingleChoiceItems(options, current, new SettingsChoiceListener(this, options))
				.show();
	}
}
