// Stand-in for the ads SDK's task-chain manager.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class ChainManager {
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final ChainObserver observer;

    public ChainManager(Executor executor, ScheduledExecutorService scheduler, ChainObserver observer) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.observer = observer;
    }

    public static Executor getExecutor(ChainManager manager) {
        return manager.executor;
    }

    public static ScheduledExecutorService getScheduler(ChainManager manager) {
        return manager.scheduler;
    }

    public static ChainObserver getObserver(ChainManager manager) {
        return manager.observer;
    }

    public abstract String describe(Object source);

    public abstract ChainedFuture chainAfter(Object failureMode, TracedFuture previous);
}
