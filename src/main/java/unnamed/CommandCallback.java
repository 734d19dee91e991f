/*
 * CommandTask calls this on the main thread with FFmpeg.execute's return code.
 */
package unnamed;

/** Told when an ffmpeg command has finished. */
public interface CommandCallback {
    void onFinished(int returnCode);
}
