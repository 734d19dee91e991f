/*
 * Shares the dialog's video file: after a loading toast, it turns the file path into a content URI
 * through FileProvider, wraps it in an ACTION_SEND intent of type video/mp4 and opens a chooser.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class VideoShareClickListener implements View.OnClickListener {
	public final VideoDetailsDialog owner;

	public VideoShareClickListener(VideoDetailsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(VideoDetailsDialog.getContext(owner), "Loading...", Toast.LENGTH_LONG).show();
		File videoFile = new File(VideoDetailsDialog.getFilePath(owner));
		// The authority is the package name plus ".provider". It must match a FileProvider
		// declared for this app whose paths cover the file, or getUriForFile throws
		// IllegalArgumentException.
		Uri videoUri = FileProvider.getUriForFile(VideoDetailsDialog.getActivity(owner), VideoDetailsDialog.getActivity(owner).getPackageName() + ".provider", videoFile);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_STREAM, videoUri);
		intent.setType("video/mp4");
		// Grants the receiving app read access to the content URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		VideoDetailsDialog.getActivity(owner).startActivity(Intent.createChooser(intent, "Share "));
	}
}
