/*
 * Frames, background and size that an exporter reads, and release() to free the frames.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

/** The recorded frames that FrameExporter composes over the background. */
public interface FrameSource {
    List<Bitmap> getFrames();

    Bitmap getBackground();

    int getWidth();

    int getHeight();

    /**
     * FrameRecorder's release() recycles and clears every frame.
     */
    void release();
}
