/*
 * Shows the stored format and size in two rows and lets the user change them. Tapping the size row
 * opens a single-choice dialog, and the pick is written to the preferences and to the row's text
 * at once. The format row's clicks go to a FormatClickListener, which reaches the same preferences
 * and text through the two static getters.
 */
package quasavio.com.painter.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.luongvu.livemessage.R;

import java.util.Arrays;

import unnamed.FormatClickListener;
import unnamed.PenPreferences;

/** Shows and changes the stored output format and size; the main screen reads both when it starts. */
public class ActivitySettings extends AppCompatActivity {
	public PenPreferences prefs;
	public TextView formatText;
	public TextView resolutionText;

	/**
	 * Static, so a listener class outside this one can read the preferences. It returns null until
	 * onCreate has run.
	 */
	public static PenPreferences getPrefs(ActivitySettings activity) {
		return activity.prefs;
	}

	public static TextView getFormatText(ActivitySettings activity) {
		return activity.formatText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		prefs = new PenPreferences(this);
		formatText = findViewById(R.id.formatText);
		formatText.setText(prefs.getFormat());
		findViewById(R.id.formatRow).setOnClickListener(new FormatClickListener(this));
		resolutionText = findViewById(R.id.resolutionText);
		resolutionText.setText(prefs.getResolution());
		findViewById(R.id.resolutionRow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The values ActivityMain and DrawingView parse
				final String[] sizes = {"400 pixel", "500 pixel", "700 pixel"};
				// The checked item is the stored size's index in the list; a stored value not in
				// the list gives -1, so nothing is checked. A pick is saved first, then shown in
				// the row, then the dialog closes.
				new AlertDialog.Builder(ActivitySettings.this)
						.setTitle(R.string.settings_resolution)
						.setSingleChoiceItems(sizes, Arrays.asList(sizes).indexOf(prefs.getResolution()), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								prefs.setResolution(sizes[which]);
								resolutionText.setText(sizes[which]);
								dialog.dismiss();
							}
						})
						.show();
			}
		});
	}
}
