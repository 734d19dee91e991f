/*
 * Stand-in for the ads SDK's background executor service handed to its Dagger factories.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public interface ConfigSource {
    /** Runs the task in the background; the future completes with its value or exception. */
    <T> ListenableFuture<T> submit(Callable<T> task);
}
