package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button handler that acts on the owner's host. The button index is ignored.
 */
public class ParentFinishListener implements DialogInterface.OnClickListener {

	public final LeaveRecordingDialog owner;

	public ParentFinishListener(LeaveRecordingDialog owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The recording is ended and the host reset before it is finished.
		LeaveRecordingDialog.getHost(owner).pauseRecording();
		LeaveRecordingDialog.getHost(owner).resetRecorder();
		LeaveRecordingDialog.getHost(owner).finish();
	}
}
