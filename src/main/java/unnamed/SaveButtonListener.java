/*
 * Forwards each click to ActivityMain.saveRecording and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import quasavio.com.painter.activity.main.ActivityMain;

/** The save button. */
public class SaveButtonListener implements View.OnClickListener {
    public final ActivityMain activity;

    public SaveButtonListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveRecording();
    }
}
