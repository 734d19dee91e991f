/*
 * Exports the frames of a FrameSource on a background AsyncTask, either as a GIF or, for any other
 * format, as a video. For a GIF, each frame is drawn over the background and passed straight to
 * GifEncoder. For a video, each frame is saved as a numbered PNG in a private images folder next
 * to background.png, and an FFmpeg command run on the thread pool overlays them into a file under
 * videosDir. onPreExecute shows a non-cancelable progress dialog and registers the FFmpeg
 * statistics callback, doInBackground exports and publishes percentages, and onPostExecute reports
 * the outcome, except that a successful video run leaves the dialog and the frames to the FFmpeg
 * completion callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.luongvu.livemessage.R;
import com.waynejo.androidndkgif.GifEncoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;

import quasavio.com.painter.activity.gallery.ActivityGallery;
import quasavio.com.painter.activity.main.ActivityMain;

public class FrameExporter extends AsyncTask<String, Integer, Integer> {
    /**
     * Shared by every exporter; addPendingCallable appends to it and may be called from any
     * thread, since the queue is concurrent.
     */
    public static final Queue<Callable> pendingCallables = new ConcurrentLinkedQueue<>();
    /**
     * Created at class load with the current thread's Looper, so the class must first be loaded on
     * a thread that has one, such as the main thread.
     */
    public static final Handler handler = new Handler();
    /**
     * One instance shared by all exporters, so that removeCallbacks in scheduleProgressUpdates can
     * find the earlier post.
     */
    public static final Runnable progressTicker = new ProgressTicker();
    public ProgressBar progressBar;
    public TextView percentText;
    public Dialog progressDialog;
    public ActivityMain activity;
    /**
     * Recorded time read from the activity in the constructor; exportFrames divides it by 1000 to
     * get whole seconds.
     */
    public long duration = 0;
    public FrameSource frameSource;
    public EncodingStatistics progressSource;
    /**
     * Both directory paths are computed once at class load from the external storage root.
     */
    public static String liveMessageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LiveMessage/";
    public static String videosDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LiveMessage/videos/";
    /**
     * Set only for non-GIF formats; it holds background.png and the img_N.png frames that FFmpeg
     * reads.
     */
    public String framesDir;
    public String format;
    /**
     * Bare file name chosen by createVideoFile; it stays empty until the video path of
     * exportFrames runs.
     */
    public String videoName = "";
    /**
     * Set only on the GIF path; onPostExecute broadcasts and shows this file.
     */
    public File outputFile;

    public FrameExporter(ActivityMain activity, FrameSource frameSource, String extension) {
        this.activity = activity;
        this.frameSource = frameSource;
        this.format = extension;
        this.duration = activity.getRecordedTime();

        // GIF frames go straight to the encoder, so only video export needs the frames folder;
        // mkdir creates only the last level of the path.
        if (!this.format.equals(".gif")) {
            framesDir = activity.getFilesDir() + "/images/";

            File folder = new File(framesDir);
            // If it does not exist, create this folder
            if (!folder.exists()) folder.mkdir();
        }
    }

    @Override
    public Integer doInBackground(String... strings) {
        // Maps success to 1 and failure to 0, the two values onPostExecute checks; the string
        // arguments are ignored.
        return exportFrames(frameSource) ? 1 : 0;
    }

    public final void clearFramesFolder() {
        try {
            File dir = new File(framesDir);
            // If is Directory, try to delete all files from it
            if (dir.isDirectory()) {
                // Only direct children are deleted; a non-empty subdirectory would survive,
                // because File.delete fails on it.
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    new File(dir, children[i]).delete();
                }
            }
            // If the folder is not exist, then create this folder
            dir.mkdirs();
        } catch (Exception e) {
            Log.e("clearFolderImages", e.toString());
        }
    }

    public final void startFfmpeg(int framerate) {
        runFfmpeg(progressDialog, framerate);
    }

    public final void runFfmpeg(Dialog progressDialog, int framerate) {
        // The background is the first input and the numbered frames are the second, overlaid as
        // [0:v][1:v] and encoded at 10M into videosDir under videoName.
        String command = "-f image2 -i " + framesDir + "background.png -framerate " + framerate + ""
                + framesDir + "img_%d.png -filter_complex [0:v][1:v]overlay -vb 10M "
                + videosDir + videoName;
        // Because the command is split on single spaces, none of the joined paths may contain a
        // space, or it would be cut into separate arguments.
        String[] complexCommand = command.split(" ");
        Logger.info("executeFFMPEG", command);
        // Drops statistics from any earlier run, so updateProgressFromSource ignores them until a
        // new source is assigned.
        progressSource = null;
        Config.resetStatistics();
        executeCommand(new ExportFinishedCallback(this, progressDialog), complexCommand);
    }

    public void executeCommand(CommandCallback onCompletion, String[] cmd) {
        // Runs on the thread pool rather than the default serial executor, so the command can
        // start while this task's doInBackground is still running.
        new CommandTask(onCompletion).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cmd);
    }

    public final boolean saveImage(Bitmap bitmap, String name) {
        boolean saved = false;
        try {
            // try-with-resources closes the stream even when compress throws; PNG is lossless, so
            // the quality value of 100 is ignored.
            try (FileOutputStream fos = new FileOutputStream(framesDir + name)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            // Reached only if both writing and closing succeeded.
            saved = true;
        } catch (Exception e) {
            Log.e("saveImageToSDCard", "" + e);
        }
        return saved;
    }

    public final boolean saveThumbnail(Bitmap bitmap, String name) {
        boolean saved = false;
        try {
            try (FileOutputStream fos = new FileOutputStream(videosDir + name)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            saved = true;
        } catch (Exception e) {
            Log.e("saveThumbnailToSDCard", "" + e);
        }
        return saved;
    }

    public final boolean exportFrames(FrameSource src) {
        // Returns false, with no file written, when there are no frames or when the recorded time
        // is under one second.
        if (src.getFrames().size() == 0) return false;
        int duration = (int) this.duration / 1000;
        if (duration == 0) return false;
        // Gives frames per whole second, at least 1: 45 frames over 3500 ms gives 45 / 3 = 15, and
        // 2 frames over 5000 ms gives 0, which is raised to 1.
        int frameRate = Math.max(1, src.getFrames().size() / duration);
        Logger.debug("executeFFMPEG Duration", "" + duration);
        Logger.debug("executeFFMPEG Frame", "" + src.getFrames().size());
        Logger.debug("executeFFMPEG FrameRate", "" + frameRate);
        // One bitmap the size of the background is reused for every frame, which is why each pass
        // first clears it.
        Bitmap frameBitmap = Bitmap.createBitmap(src.getBackground().getWidth(), src.getBackground().getHeight(), Bitmap.Config.ARGB_8888);
        Canvas composeFrame = new Canvas(frameBitmap);
        if (format.equals(".gif")) {
            outputFile = createGifFile();
            if(outputFile == null){
                return false;
            }
            Logger.debug("Recorder : ", outputFile.getAbsolutePath());
            GifEncoder gifEncoder = new GifEncoder();
            try {
                gifEncoder.init(src.getWidth(), src.getHeight(), outputFile.getAbsolutePath(),
                        GifEncoder.EncodingType.ENCODING_TYPE_SIMPLE_FAST);
                for (int i = 0; i < src.getFrames().size(); i++) {
                    // CLEAR mode wipes every pixel, so nothing from the previous frame shows
                    // through the transparent parts of this one.
                    composeFrame.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    composeFrame.drawBitmap(src.getBackground(), 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
                    composeFrame.drawBitmap(src.getFrames().get(i), 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
                    // Each frame lasts 1000 / frameRate ms in integer math, for example 66 ms at
                    // 15 fps.
                    gifEncoder.encodeFrame(
                            frameBitmap,
                            1000 / frameRate
                    );
                    Logger.debug("Encode", i + " frame");
                    // Computed before the frame count is reached, so the last value is below 100:
                    // with 45 frames, the final i of 44 gives 97.
                    publishProgress(i * 100 / src.getFrames().size());
                }
                // The source is released only after every frame has been encoded, and only on this
                // successful GIF path.
                src.release();
                gifEncoder.close();
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            try {
                // Only picks a free name; FFmpeg writes the file itself later.
                videoName = createVideoFile();
                // The background is saved once, and FFmpeg layers each saved frame over it, so the
                // frames below are drawn without it.
                saveImage(src.getBackground(), "background.png");
                for (int i = 0; i < src.getFrames().size(); i++) {
                    composeFrame.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    composeFrame.drawBitmap(src.getFrames().get(i), 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
                    // Stops at the first frame that fails to save, before FFmpeg is started.
                    if (!saveImage(frameBitmap, "img_" + i + ".png")) return false;
                    Logger.debug("Create frames :", "" + i);
                    publishProgress(i * 100 / src.getFrames().size());
                    // For the last frame only, a full composite with the background is saved as
                    // the thumbnail in videosDir.
                    if (i == src.getFrames().size() - 1) {
                        composeFrame.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        composeFrame.drawBitmap(src.getBackground(), 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
                        composeFrame.drawBitmap(src.getFrames().get(i), 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
                        saveThumbnail(frameBitmap, videoName.replace("", ".png"));
                    }
                }
                // FFmpeg runs asynchronously, so true here means the frames were written and the
                // command was launched, not that the video is finished.
                startFfmpeg(frameRate);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the dialog and progress views exist
        // before the first publishProgress.
        View view = LayoutInflater.from(activity).inflate(R.layout.circle_progress_bar, new FrameLayout(activity), false);
        view.setBackground(activity.getDrawable(R.color.transparent));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        progressBar = view.findViewById(R.id.progressBar);
        percentText = view.findViewById(R.id.tvPercent);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        percentText.setText("0%");
        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The user cannot dismiss the dialog; onPostExecute dismisses it, or, after a successful
        // video export, it is left to ExportFinishedCallback, which received it in runFfmpeg.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(view, view.getLayoutParams());
        progressDialog.show();
        // The statistics callback and the ticker are set up here, before doInBackground launches
        // FFmpeg.
        registerStatisticsCallback();
        scheduleProgressUpdates();
        super.onPreExecute();
    }

    public static void addPendingCallable(Callable callable) {
        pendingCallables.add(callable);
    }

    public static void scheduleProgressUpdates() {
        // Removing first leaves at most one pending tick, however often this is called.
        handler.removeCallbacks(progressTicker);
        handler.postDelayed(progressTicker, 250L);
    }

    @Override
    public void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (format.equals(".gif")) {
            if (result.equals(1)) {
                // Asks the media scanner to index the new GIF so that other apps can see it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(outputFile));
                activity.sendBroadcast(intent);
                new SavedFilePrompt(
                        activity,
                        activity,
                        outputFile.getAbsolutePath()
                ).show();
                ActivityGallery.needReloadGallery = true;
            } else {
                Toast.makeText(activity, "Save error! Please try again", Toast.LENGTH_LONG).show();
            }
        } else {
            if (result.equals(1)) {
                // The video is finished by the ffmpeg completion callback
                ActivityGallery.needReloadVideos = true;
                // Returns before cleanup because FFmpeg is still reading the saved frames;
                // deleting them here would take away its input.
                return;
            }
            Toast.makeText(activity, "Save error! Please try again", Toast.LENGTH_LONG).show();
        }
        // Reached for every GIF result and for a failed video: deletes the frames, resets the
        // activity's progress and closes the dialog.
        clearFramesFolder();
        activity.resetProgress();
        progressDialog.dismiss();
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // values[0] is the percentage that exportFrames passed to publishProgress.
        progressBar.setProgress(values[0]);
        percentText.setText(String.format("", String.valueOf(values[0])));
    }

    public final File getExternalFilesDirectory() {
        return activity.getExternalFilesDir(null);
    }

    public final File createGifFile() {
        // Picks the first unused name: Message.gif, then Message0.gif, Message1.gif and so on;
        // only the name is chosen, and no file is created.
        File directory = new File(liveMessageDir);
        int count = 0;
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                // If liveMessageDir cannot be created, falls back to the app's external files
                // folder, or returns null when external storage is not mounted, which makes
                // exportFrames fail.
                if (!isExternalStorageMounted()) {
                    return null;
                }
                directory = getExternalFilesDirectory();
            }
        }
        File file = new File(directory.getPath() + File.separator, "Message.gif");
        while (file.exists()) {
            String ind = "";
            ind = "Message" + count + ".gif";
            file = new File(directory.getPath() + File.separator, ind);
            count++;
        }
        return file;
    }

    public final String createVideoFile() {
        File directory = new File(videosDir);
        int count = 0;
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                if (!isExternalStorageMounted()) {
                    return null;
                }
                directory = getExternalFilesDirectory();
            }
        }
        // Tries Video.mp4 first, then the names Video0, Video1 and so on until one is free.
        File file = new File(directory.getPath() + File.separator, "Video.mp4");
        while (file.exists()) {
            String ind = "";
            ind = "Video" + count + "";
            file = new File(directory.getPath() + File.separator, ind);
            count++;
        }
        file.delete();
        // Returns only the name; runFfmpeg and saveThumbnail join it to videosDir.
        return file.getName();
    }

    public final boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public final void updateProgressFromSource() {
        // Does nothing until a statistics source has been assigned after runFfmpeg reset it.
        if (progressSource == null) {
            return;
        }
        int timeInMilliseconds = progressSource.getTime();
        if (timeInMilliseconds > 0) {
            // The percentage is time * 100 / 6000, rounded half up and shown offset by 10: a time
            // of 3000 ms gives 50, so the bar reads 60.
            BigDecimal originalPicTime = new BigDecimal(timeInMilliseconds);
            BigDecimal hundred = new BigDecimal(100);
            BigDecimal totalVideoTime = new BigDecimal(6000);
            String completePercentage = "" + originalPicTime.multiply(hundred)
                    .divide(totalVideoTime, 0, BigDecimal.ROUND_HALF_UP);
            Logger.debug("completePercentage", completePercentage);
            progressBar.setProgress(10 + Integer.parseInt(completePercentage));
        }
    }

    public void registerStatisticsCallback() {
        // Hands this exporter to EncodingCallback so that FFmpeg statistics can reach it.
        Config.enableStatisticsCallback(new EncodingCallback(this));
    }

}
