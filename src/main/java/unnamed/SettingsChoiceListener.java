/*
 * Dialog choice listener for a format setting. The chosen index, which must lie within options,
 * picks a string that is saved through the settings activity's preferences and shown in its format
 * text view, and then the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import quasavio.com.painter.activity.ActivitySettings;

public class SettingsChoiceListener implements DialogInterface.OnClickListener {
	public final FormatClickListener owner;
	public final String[] options;

	public SettingsChoiceListener(FormatClickListener owner, String[] options) {
		this.owner = owner;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivitySettings.getPrefs(this.owner.settingsActivity).setFormat(this.options[which]);
		String format = this.options[which];
		ActivitySettings.getFormatText(this.owner.settingsActivity).setText(format);
		dialog.dismiss();
	}
}
