/*
 * A Runnable bound to one ScheduledUpdater for its whole life.
 */
package unnamed;

/**
 * Clears the updater's scheduled flag and runs its update.
 */
public class UpdateRunnable implements Runnable {
  public final ScheduledUpdater updater;

  public UpdateRunnable(ScheduledUpdater updater) {
    this.updater = updater;
  }

  @Override
  public void run() {
    // The flag is reset before runUpdate, so it is already false while the update runs.
    updater.scheduled = false;
    updater.runUpdate();
  }
}
