package unnamed;

/**
 * Clears the updater's scheduled flag and runs its update.
 */
public class StopRunnable implements Runnable {
  public final ScheduledUpdater loop;

  public StopRunnable(ScheduledUpdater loop) {
    this.loop = loop;
  }

  @Override
  public void run() {
    loop.scheduled = false;
    loop.runUpdate();
  }
}
