/*
 * Static helpers that wrap Guava Futures. immediate and failed build already completed
 * SettableResults. withTimeout and catchingAsync hand back a SettableResult that follows the
 * future Guava builds. The transforms are delegated to AbstractTransformFuture.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers on ListenableFutures.
 */
public final class FutureUtils {

    /**
     * Guava's getDone throws IllegalStateException if the future is not yet done, and never
     * blocks.
     */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        return Futures.getDone(future);
    }

    /**
     * Already completed when returned, so listeners added later run at once.
     */
    public static <V> ListenableFuture<V> immediate(V value) {
        SettableResult<V> result = new SettableResult<>();
        result.set(value);
        return result;
    }

    public static <V> ListenableFuture<V> failed(Throwable error) {
        SettableResult<V> result = new SettableResult<>();
        result.setException(error);
        return result;
    }

    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> input, ValueMapper<? super I, ? extends O> function, Executor executor) {
        return AbstractTransformFuture.transform(input, function, executor);
    }

    public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> input, Invoker<? super I, ? extends O> function, Executor executor) {
        return AbstractTransformFuture.transformAsync(input, function, executor);
    }

    /** Fails with a TimeoutException, and cancels the input, when it is not done in time. */
    public static <V> ListenableFuture<V> withTimeout(ListenableFuture<V> input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        SettableResult<V> result = new SettableResult<>();
        // setFuture makes the result complete, fail or cancel exactly as the timed future does.
        result.setFuture(Futures.withTimeout(input, time, unit, scheduler));
        return result;
    }

    public static <V, X extends Throwable> ListenableFuture<V> catchingAsync(ListenableFuture<V> input, Class<X> type, Invoker<? super X, V> fallback, Executor executor) {
        SettableResult<V> result = new SettableResult<>();
        // fallback::invoke adapts Invoker to Guava's AsyncFunction. Only failures of type X reach
        // the fallback, and other failures pass through unchanged.
        result.setFuture(Futures.catchingAsync(input, type, fallback::invoke, executor));
        return result;
    }

    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        // The callback runs on the given executor once the future completes, whether it succeeds
        // or fails.
        Futures.addCallback(future, callback, executor);
    }
}
