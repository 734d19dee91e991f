/*
 * Builds and shows a confirmation dialog for leaving the recording screen. The OK button's
 * ParentFinishListener gets this object and reaches the activity through getHost.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import quasavio.com.painter.activity.main.ActivityMain;

/** Asks, while recording, whether to leave the screen; yes resets the recorder and finishes the host. */
public class LeaveRecordingDialog {
    public final Context context;
    public final ActivityMain host;

    public LeaveRecordingDialog(Context context, ActivityMain host) {
        this.context = context;
        this.host = host;
    }

    /**
     * Static so the listener can read the host from the owner it was given.
     */
    public static ActivityMain getHost(LeaveRecordingDialog owner) {
        return owner.host;
    }

    public AlertDialog show() {
        // Returns the dialog already shown. Cancel has a null listener, so it only dismisses.
        return new AlertDialog.Builder(context)
                .setMessage("Stop recording and leave?")
                .setPositiveButton(android.R.string.ok, new ParentFinishListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
