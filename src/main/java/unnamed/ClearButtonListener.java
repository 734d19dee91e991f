/*
 * Click handler for the clear button that works through the main activity's static recording flag
 * and its reset methods.
 */
package unnamed;

import android.view.View;

import quasavio.com.painter.activity.main.ActivityMain;

/** The clear button: stops a recording, then empties the canvas and the recorder and resets the progress. */
public class ClearButtonListener implements View.OnClickListener {
    public final ActivityMain activity;

    public ClearButtonListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The pause comes first, so a running recording is stopped before resetRecorder runs; when
        // not recording only the two resets run.
        if (ActivityMain.recording) {
            activity.pauseRecording();
        }
        activity.resetRecorder();
        activity.resetProgress();
    }
}
