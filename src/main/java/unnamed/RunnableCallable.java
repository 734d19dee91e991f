/*
 * Wraps a Task as a Callable. call runs the task once and always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final Task task;

    public RunnableCallable(Task task) {
        this.task = task;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws TaskException {
        this.task.run();
        return null;
    }
}
