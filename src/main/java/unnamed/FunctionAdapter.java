/*
 * Wraps a synchronous ValueMapper in the Invoker interface.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs a ValueMapper as an Invoker, giving its value as a completed future.
 */
public final class FunctionAdapter<I, O> implements Invoker<I, O> {
    public final ValueMapper<? super I, ? extends O> function;

    public FunctionAdapter(ValueMapper<? super I, ? extends O> function) {
        this.function = function;
    }

    @Override
    public ListenableFuture<O> invoke(I input) {
        // The function runs at once on the caller's thread. If it throws, the exception leaves
        // invoke() and is not turned into a failed future.
        return FutureUtils.immediate(function.apply(input));
    }
}
