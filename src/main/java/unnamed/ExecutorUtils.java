/*
 * Executor helpers for futures.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorUtils {

    /** An executor that fails the future instead of throwing when the delegate rejects a task. */
    public static Executor propagatingExecutor(Executor delegate, BaseFuture<?> future) {
        // The direct executor runs tasks on the calling thread and is returned unwrapped.
        if (delegate == MoreExecutors.directExecutor()) {
            return delegate;
        }
        return command -> {
            try {
                delegate.execute(command);
            } catch (RejectedExecutionException e) {
                // A rejected task is not run; the future is failed with the rejection instead, so
                // whoever waits on it sees the error.
                future.setException(e);
            }
        };
    }
}
