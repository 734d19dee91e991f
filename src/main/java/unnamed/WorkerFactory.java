/*
 * Supplies a new Worker on each get call from a task scheduler, a scheduled executor service and a
 * context, each read from its provider at call time.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public final class WorkerFactory implements Supplier {
    public final DaggerProvider<TaskScheduler> taskSchedulerProvider;

    public final DaggerProvider<ScheduledExecutorService> schedulerProvider;

    public final DaggerProvider<Context> contextProvider;

    public WorkerFactory(
        DaggerProvider<TaskScheduler> taskSchedulerProvider,
        DaggerProvider<ScheduledExecutorService> scheduledExecutorServiceProvider,
        DaggerProvider<Context> contextProvider
    ) {
        this.taskSchedulerProvider = taskSchedulerProvider;
        // The constructor argument is stored under the shorter field name schedulerProvider, which
        // get reads second.
        this.schedulerProvider = scheduledExecutorServiceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new Worker(taskSchedulerProvider.get(), schedulerProvider.get(), contextProvider.get());
    }
}
