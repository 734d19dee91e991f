/*
 * Builds and shows a borderless, undimmed dialog previewing the video at filePath. It fills labels
 * with the size in kilobytes, the last-modified date, the absolute path and the base name, and
 * starts playback in a VideoView. It also wires the messenger, Facebook, WhatsApp and share
 * buttons to listeners that are given this object. Static getters expose filePath, context and
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.luongvu.livemessage.R;

import java.io.File;
import java.util.Date;

public class VideoDetailsDialog {
    public String filePath;
    public Context context;
    public Activity activity;

    public VideoDetailsDialog(Context context, Activity activity, String filePath) {
        this.activity = activity;
        this.context = context;
        this.filePath = filePath;
    }

    /**
     * Recursively sums byte lengths: a directory adds the sizes of all its children, and a plain
     * file returns its length. For example, a folder holding files of 100 and 250 bytes yields
     * 350.
     */
    public static long computeSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            for (File child : children) {
                size += computeSize(child);
            }
        } else {
            size = file.length();
        }
        return size;
    }

    public static String getFilePath(VideoDetailsDialog dialog) {
        return dialog.filePath;
    }

    public static Context getContext(VideoDetailsDialog dialog) {
        return dialog.context;
    }

    public static Activity getActivity(VideoDetailsDialog dialog) {
        return dialog.activity;
    }

    public void showDialog() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View subView = inflater.inflate(R.layout.preview_video_details_dialog, null);
        subView.setBackground(context.getDrawable(R.color.transparent));

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int heightScreen = metrics.heightPixels;
        int widthScreen = metrics.widthPixels;

        VideoView videoView = subView.findViewById(R.id.video_preview);
        TextView fileName = subView.findViewById(R.id.tvFileName);
        TextView fileSize = subView.findViewById(R.id.tvFileSize);
        TextView fileDuration = subView.findViewById(R.id.tvFileDuration);
        TextView fileResolution = subView.findViewById(R.id.tvFileResolution);
        TextView fileNamePath = subView.findViewById(R.id.tvPath);

        File file = new File(filePath);

        // Display file meta data
        fileSize.setText("Size: " + computeSize(file) / 1024 + "kb");
        // lastModified returns 0 for a missing file, which would show the epoch date.
        fileName.setText("Date: " + new Date(file.lastModified()));
        fileNamePath.setText("File: " + file.getAbsolutePath());
        TextView textName = subView.findViewById(R.id.name);
        // Takes the text between the last "/" and the last ".". For example, "/sdcard/a/clip.mp4"
        // gives "clip". With no "/", lastIndexOf yields -1, so the name starts at index 0.
        textName.setText(filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf(".")));

        // Errors from setting the path or starting playback are only printed, so the dialog is
        // still built and shown.
        try {
            Log.e("Video Path ", filePath);
            videoView.setVideoPath(filePath);
            videoView.start();
            // The prepared listener is given the resolution and duration labels, which are only
            // known once the media is prepared.
            videoView.setOnPreparedListener(new VideoPreparedListener(this, fileResolution, fileDuration));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView msgIcon = subView.findViewById(R.id.btMessenger);

        msgIcon.setOnClickListener(new MessengerClickListener(this));

        ImageView facebook = subView.findViewById(R.id.btFacebook);
        facebook.setOnClickListener(new FacebookClickListener(this));

        ImageView whatApps = subView.findViewById(R.id.btWhatapps);
        whatApps.setOnClickListener(new WhatsAppClickListener(this));

        ImageView share = subView.findViewById(R.id.btShare);
        share.setOnClickListener(new VideoShareClickListener(this));

        // A plain Dialog with no title bar and a transparent window background, so only the
        // inflated layout is visible.
        final Dialog warningDialog = new Dialog(context);
        warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        warningDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        warningDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        WindowManager.LayoutParams layoutParams = warningDialog.getWindow().getAttributes();
        // A dim amount of 0 keeps the screen behind the dialog undarkened. setAttributes then
        // applies this and the animation style set just above.
        layoutParams.dimAmount = 0.0f;
        warningDialog.getWindow().setAttributes(layoutParams);
        warningDialog.setContentView(subView);
        warningDialog.show();
    }
}
