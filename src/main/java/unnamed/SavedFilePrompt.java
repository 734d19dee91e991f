/*
 * Shows an AlertDialog with the saved GIF's path as the message and the GIF playing in a
 * GifImageView. The positive button shares it; the negative one just closes. Sharing turns the
 * path into a content URI through the app's FileProvider and opens a chooser for an image/gif
 * send.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.luongvu.livemessage.R;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

/** Tells that a GIF was saved, shows it, and offers to share it. */
public class SavedFilePrompt {
    public final Context context;
    public final Activity activity;
    public final String gifPath;

    public SavedFilePrompt(Context context, Activity activity, String gifPath) {
        this.context = context;
        this.activity = activity;
        this.gifPath = gifPath;
    }

    public AlertDialog show() {
        GifImageView preview = new GifImageView(context);
        // A file URI is enough here, because the view reads the file inside this app.
        preview.setImageURI(Uri.fromFile(new File(gifPath)));
        return new AlertDialog.Builder(context)
                .setTitle(R.string.saved)
                .setMessage(gifPath)
                .setView(preview)
                .setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share();
                    }
                })
                .setNegativeButton(android.R.string.ok, null)
                .show();
    }

    public void share() {
        // A content URI is used because other apps can't open this app's files by path. The
        // authority (package name plus ".provider") must match the declared provider, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(gifPath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/gif");
        // Without this grant the receiving app can't read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share "));
    }
}
