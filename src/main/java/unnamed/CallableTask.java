/*
 * Runs a Callable as an InterruptibleTask whose outcome lands in a TrustedFutureTask. compute
 * calls the callable, done stores its value or error in the delegate, and isDone reports the
 * delegate's state.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.Callable;

public final class CallableTask extends InterruptibleTask {
    public final TrustedFutureTask delegate;
    public final Callable callable;


    public CallableTask(TrustedFutureTask delegate, Callable callable) {
        this.delegate = delegate;
        Preconditions.checkNotNull(callable);
        this.callable = callable;
    }


    @Override
    public final void done(Object result, Throwable error) {
        // A null error means success, so a null result is still set as the value.
        if (error == null) {
            delegate.set(result);
        } else {
            delegate.setException(error);
        }
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object compute() throws Exception {
        return this.callable.call();
    }


    @Override
    public final String toPendingString() {
        return this.callable.toString();
    }
}
