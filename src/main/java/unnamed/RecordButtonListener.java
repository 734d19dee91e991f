/*
 * Reads ActivityMain's static recording flag on every click, so the button follows whatever that
 * shared flag holds. No state of its own is kept here.
 */
package unnamed;

import android.view.View;

import quasavio.com.painter.activity.main.ActivityMain;

/** The record button: pauses a running recording, or starts a new one. */
public class RecordButtonListener implements View.OnClickListener {
    public final ActivityMain activity;

    public RecordButtonListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ActivityMain.recording) {
            activity.pauseRecording();
        } else {
            activity.startRecording();
        }
    }
}
