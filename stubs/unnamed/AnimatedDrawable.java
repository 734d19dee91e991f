/*
 * Stand-in for android-gif-drawable's GifDrawable internals that its render task reads (package-private
 * there; the GIF renderer is native and is not rebuilt).
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.Collection;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class AnimatedDrawable extends Drawable {
	public Timing timing;
	public Bitmap current;
	public long nextFrameTime;
	public boolean running;
	public boolean paused;
	public ScheduledThreadPoolExecutor executor;
	public ScheduledFuture<?> scheduledFuture;
	public Collection<?> queue;
	public Handler handler;

	public abstract int getCurrentIndex();

	public abstract int getMessageWhat();

	/** The native decoder's handle: renders the next frame into the buffer and answers its delay. */
	public interface Timing {
		long computeDelay(Bitmap buffer);

		int getCount();
	}
}
