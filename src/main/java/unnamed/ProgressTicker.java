/*
 * Drains FrameExporter's shared queue of pending callables. One that throws is logged and skipped,
 * so the rest still run, and FrameExporter is then asked to schedule the next tick.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;

/** Runs, every 250 ms on the UI thread, the work queued for it in FrameExporter.pendingCallables. */
public class ProgressTicker implements Runnable {
    @Override
    public void run() {
        Callable callable;
        // Work queued while the loop runs is picked up in the same pass, because polling continues
        // until the queue is empty.
        while ((callable = FrameExporter.pendingCallables.poll()) != null) {
            try {
                callable.call();
            } catch (Exception e) {
                Log.e("ProgressTicker", e.toString());
            }
        }
        FrameExporter.scheduleProgressUpdates();
    }
}
