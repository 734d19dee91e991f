/*
 * Called with ffmpeg's return code once the export command ends; 0 means success, any other value
 * shows a toast.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import quasavio.com.painter.activity.gallery.ActivityGallery;

/** Ends a video export: shows the video, or the error; then clears the frames, the progress and the dialog. */
public class ExportFinishedCallback implements CommandCallback {
    public final FrameExporter exporter;
    public final Dialog dialog;

    public ExportFinishedCallback(FrameExporter exporter, Dialog dialog) {
        this.exporter = exporter;
        this.dialog = dialog;
    }

    @Override
    public void onFinished(int returnCode) {
        if (returnCode == 0) {
            // The full path is the shared videos folder joined with this export's file name; the
            // concatenation adds no separator.
            String path = FrameExporter.videosDir + exporter.videoName;
            // A media-scanner broadcast for the new file makes it visible to media apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(path)));
            exporter.activity.sendBroadcast(intent);
            // Sets the gallery's static reload flag for videos.
            ActivityGallery.needReloadVideos = true;
            new VideoDetailsDialog(exporter.activity, exporter.activity, path).showDialog();
        } else {
            Toast.makeText(exporter.activity, "Save error! Please try again", Toast.LENGTH_LONG).show();
        }
        // Cleanup runs on both outcomes, so the frames, the progress and the dialog are cleared
        // even after a failure.
        exporter.clearFramesFolder();
        exporter.activity.resetProgress();
        dialog.dismiss();
    }
}
