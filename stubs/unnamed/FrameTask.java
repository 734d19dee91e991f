/*
 * Stand-in for android-gif-drawable's SafeRunnable (package-private there; the GIF renderer is native and is
 * not rebuilt): a Runnable bound to its drawable that runs doWork().
 */
package unnamed;

public abstract class FrameTask implements Runnable {
	public final AnimatedDrawable frame;

	public FrameTask(AnimatedDrawable frame) {
		this.frame = frame;
	}

	@Override
	public final void run() {
		doWork();
	}

	public abstract void doWork();
}
