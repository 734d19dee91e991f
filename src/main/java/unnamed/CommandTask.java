/*
 * AsyncTask wrapper around one blocking FFmpeg.execute call.
 */
package unnamed;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.FFmpeg;

/** Runs one ffmpeg command in the background and hands its return code to the callback. */
public class CommandTask extends AsyncTask<String, Void, Integer> {
    public final CommandCallback callback;

    public CommandTask(CommandCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(String... arguments) {
        // The varargs are the command's arguments, passed to FFmpeg.execute unchanged; the call
        // blocks until ffmpeg ends.
        return FFmpeg.execute(arguments);
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        // onPostExecute runs on the main thread, so the callback may touch views.
        callback.onFinished(returnCode);
    }
}
