package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers on JsonObject futures.
 */
public final class JsonResult {

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        return Futures.getDone(future);
    }

    public static <V> JsonObject<V> immediate(V value) {
        SettableResult<V> result = new SettableResult<>();
        result.set(value);
        return result;
    }

    public static <V> JsonObject<V> failed(Throwable error) {
        SettableResult<V> result = new SettableResult<>();
        result.setException(error);
        return result;
    }

    public static <I, O> JsonObject<O> transform(JsonObject<I> input, ValueMapper<? super I, ? extends O> function, Executor executor) {
        return AbstractTransformFuture.transform(input, function, executor);
    }

    public static <I, O> JsonObject<O> transformAsync(JsonObject<I> input, Invoker<? super I, ? extends O> function, Executor executor) {
        return AbstractTransformFuture.transformAsync(input, function, executor);
    }

    /** Fails with a TimeoutException, and cancels the input, when it is not done in time. */
    public static <V> JsonObject<V> withTimeout(JsonObject<V> input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        SettableResult<V> result = new SettableResult<>();
        result.setFuture(Futures.withTimeout(input, time, unit, scheduler));
        return result;
    }

    public static <V, X extends Throwable> JsonObject<V> catchingAsync(JsonObject<V> input, Class<X> type, Invoker<? super X, V> fallback, Executor executor) {
        SettableResult<V> result = new SettableResult<>();
        result.setFuture(Futures.catchingAsync(input, type, fallback::invoke, executor));
        return result;
    }

    public static <V> void addCallback(JsonObject<V> future, FutureCallback<? super V> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }
}
