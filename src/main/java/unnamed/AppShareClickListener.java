/*
 * Shares the video through a FileProvider URI rather than a file path. The authority is the app's
 * package name plus ".provider", and it must match a provider the app declares. The
 * read-permission flag lets the receiving app open the URI.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/** Sends the dialog's video to one app, as the share button does for any app; a Toast when that app is missing. */
public class AppShareClickListener implements View.OnClickListener {
	public final VideoDetailsDialog owner;
	public final String packageName;

	public AppShareClickListener(VideoDetailsDialog owner, String packageName) {
		this.owner = owner;
		this.packageName = packageName;
	}

	@Override
	public void onClick(View view) {
		File videoFile = new File(VideoDetailsDialog.getFilePath(owner));
		Uri videoUri = FileProvider.getUriForFile(VideoDetailsDialog.getActivity(owner), VideoDetailsDialog.getActivity(owner).getPackageName() + ".provider", videoFile);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_STREAM, videoUri);
		intent.setType("video/mp4");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// Naming one package skips the chooser. If that package has no activity for this intent,
		// startActivity throws ActivityNotFoundException, which is caught below.
		intent.setPackage(packageName);
		try {
			VideoDetailsDialog.getActivity(owner).startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(VideoDetailsDialog.getContext(owner), "App not installed", Toast.LENGTH_LONG).show();
		}
	}
}
