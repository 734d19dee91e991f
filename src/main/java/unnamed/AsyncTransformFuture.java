/*
 * The asynchronous form of AbstractTransformFuture: doTransform calls the function on the input's
 * value, and setResult passes the returned future to setFuture instead of setting a plain value. A
 * null return becomes a NullPointerException from checkNotNull.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Completes with the future that the function returns for the input's value.
 */
public final class AsyncTransformFuture<I, O> extends AbstractTransformFuture<I, O, Invoker<? super I, ? extends O>, ListenableFuture<? extends O>> {

    public AsyncTransformFuture(ListenableFuture<? extends I> input, Invoker<? super I, ? extends O> function) {
        super(input, function);
    }

    @Override
    public ListenableFuture<? extends O> doTransform(Invoker<? super I, ? extends O> function, I input) throws Exception {
        return Preconditions.checkNotNull(function.invoke(input), "The function returned null instead of a future");
    }

    @Override
    public void setResult(ListenableFuture<? extends O> result) {
        setFuture(result);
    }
}
