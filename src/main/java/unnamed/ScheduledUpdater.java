/*
 * Subclasses supply runUpdate; the public flag is neither set nor cleared here.
 */
package unnamed;

/**
 * Runs an update once per schedule; scheduled is set while an update is pending.
 */
public abstract class ScheduledUpdater {
    public boolean scheduled;

    public abstract void runUpdate();
}
