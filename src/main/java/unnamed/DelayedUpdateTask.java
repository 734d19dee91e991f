/*
 * Drives one frame step of an animated drawable. It reads the delay for the current frame and
 * records when the next frame is due. While the drawable is shown, running and not paused, it
 * re-queues itself on the shared executor. A negative delay stops the animation.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class DelayedUpdateTask extends FrameTask {
    public DelayedUpdateTask(AnimatedDrawable animatedDrawable) {
        super(animatedDrawable);
    }

    @Override
    public void doWork() {
        // Example: a delay of 40 at uptime 1000 makes nextFrameTime 1040.
        long computeDelay = this.frame.timing.computeDelay(this.frame.current);
        if (computeDelay >= 0) {
            this.frame.nextFrameTime = SystemClock.uptimeMillis() + computeDelay;
            if (this.frame.isVisible() && this.frame.running && !this.frame.paused) {
                // Removing any pending copy first keeps at most one copy of this task queued.
                this.frame.executor.remove(this);
                this.frame.scheduledFuture = this.frame.executor.schedule(this, computeDelay, TimeUnit.MILLISECONDS);
            }
            // On the last frame, with queued work waiting, the handler is woken exactly when the
            // next frame is due.
            if (!this.frame.queue.isEmpty() && this.frame.getCurrentIndex() == this.frame.timing.getCount() - 1) {
                this.frame.handler.sendEmptyMessageAtTime(this.frame.getMessageWhat(), this.frame.nextFrameTime);
            }
        } else {
            this.frame.nextFrameTime = Long.MIN_VALUE;
            this.frame.running = false;
        }
        boolean isVisible = this.frame.isVisible();
        boolean hasMessages = this.frame.handler.hasMessages(-1);
        if (isVisible && !hasMessages) {
            // Time 0 lies in the past on the uptime clock, so the message is delivered as soon as
            // possible; the hasMessages check avoids stacking duplicates.
            this.frame.handler.sendEmptyMessageAtTime(-1, 0);
        }
    }
}
