/*
 * Capture runs on two threads. The recorder thread's run() paces the loop and posts work to the UI
 * thread, where the background and frames are actually drawn. Both threads share the frames list
 * and the volatile recording flag. pause() only stops the loop, while stop() also recycles the
 * frames. A caller reads getFrames() and getBackground() through FrameSource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import quasavio.com.painter.activity.main.ActivityMain;
import quasavio.com.painter.views.DrawingView;

/**
 * Records the canvas on its own thread: the background once, then a frame of the strokes and animations
 * every 1000 / FPS ms, taken on the UI thread at size x size pixels. The memory the frames use is reported
 * to the activity's progress bar; the recording pauses where the next frame would pass the activity's memory budget.
 */
public class FrameRecorder implements Runnable, FrameSource {
    /**
     * 1000 / FPS is integer division, so the loop sleeps 66 ms. Capture time is not subtracted, so
     * real spacing is slightly longer.
     */
    public static final int FPS = 15;

    public final Context context;
    public final ActivityMain activity;
    public final DrawingView drawingView;
    public final int size;
    public final String format;
    /**
     * Frames are added on the UI thread but released from whichever thread calls stop(), so the
     * list is synchronized.
     */
    public final List<Bitmap> frames = Collections.synchronizedList(new ArrayList<Bitmap>());
    public Bitmap background;
    /**
     * Written by pause() and stop() on one thread and read by the loop and the UI thread, so it is
     * volatile.
     */
    public volatile boolean recording = true;

    public FrameRecorder(Context context, ActivityMain activity, DrawingView drawingView, int size, String format) {
        this.context = context;
        this.activity = activity;
        this.drawingView = drawingView;
        this.size = size;
        this.format = format;
    }

    /** Bytes that the frames taken so far use. */
    public long getUsedMemory() {
        // Counts four bytes per pixel. The cast to long comes before the multiplications so large
        // sizes don't overflow. Example: size 512 gives 1,048,576 bytes per frame, and 10 frames
        // give 10,485,760.
        return (long) size * size * 4 * frames.size();
    }

    @Override
    public void run() {
        // Posted before any frame, so the UI thread creates the background first. The null check
        // keeps an existing background if run() starts again.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (background == null) background = drawingView.createBackgroundCopy(size, size);
            }
        });
        // Posted captures may still run after this loop ends, which is why captureFrame checks
        // recording again.
        while (recording && !Thread.currentThread().isInterrupted()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    captureFrame();
                }
            });
            try {
                Thread.sleep(1000 / FPS);
            } catch (InterruptedException e) {
                // An interrupt during sleep ends run() without changing the recording flag.
                return;
            }
        }
    }

    public final void captureFrame() {
        if (!recording) return;
        // The next frame is checked before it is taken. Example: size 512 and a budget of
        // 10,485,760 allow a tenth frame (9,437,184 + 1,048,576 equals the budget, so it does not
        // exceed it), but the eleventh is refused.
        if (getUsedMemory() + (long) size * size * 4 > activity.getMaxMemory()) {
            // The activity is told to pause and this frame is skipped, so memory never goes over
            // the budget.
            activity.pauseRecording();
            return;
        }
        frames.add(drawingView.createFullBitmap(size, size));
        activity.updateProgress(getUsedMemory());
    }

    /**
     * Keeps the frames and background, so they can still be read after the loop stops.
     */
    public void pause() {
        recording = false;
    }

    /**
     * After stop(), getFrames() returns an empty list and the recycled bitmaps must not be drawn.
     * The background is not recycled here.
     */
    public void stop() {
        recording = false;
        release();
    }

    @Override
    public List<Bitmap> getFrames() {
        return frames;
    }

    @Override
    public Bitmap getBackground() {
        return background;
    }

    @Override
    public int getWidth() {
        return size;
    }

    @Override
    public int getHeight() {
        return size;
    }

    @Override
    public void release() {
        // Iterating a synchronizedList requires holding its lock; otherwise a frame added during
        // the loop would throw ConcurrentModificationException.
        synchronized (frames) {
            for (Bitmap frame : frames) frame.recycle();
            frames.clear();
        }
    }
}
