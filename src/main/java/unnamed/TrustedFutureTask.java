/*
 * A BaseFuture whose run and interrupt handling both go to one CallableTask, built from this
 * future and the callable.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/**
 * A future that runs its callable when run() is called.
 */
public class TrustedFutureTask<V> extends BaseFuture<V> implements RunnableFuture<V> {

    private final CallableTask task;

    public TrustedFutureTask(Callable<V> callable) {
        // Built once, so every call to run goes to this same task.
        task = new CallableTask(this, callable);
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    protected void interruptTask() {
        task.interrupt();
    }
}
