/*
 * Produces a future whose outcome is derived from another future once that input completes. The
 * static factories build a MappedFuture or AsyncTransformFuture, register it as a listener on the
 * input through ExecutorUtils.propagatingExecutor, and return it while it is still pending. When
 * the listener fires, run forwards the input's cancellation or failure; otherwise it passes the
 * value through doTransform and then setResult. The inputFuture and function fields are shared by
 * run, afterDone and pendingToString, and null in them marks the work as taken or finished.
 */
package unnamed;

import com.google.common.base.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public abstract class AbstractTransformFuture<I, O, F, T> extends BaseFuture<O> implements Runnable {

    public ListenableFuture<? extends I> inputFuture;


    public F function;

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so both fields
     * end up non-null.
     */
    public AbstractTransformFuture(ListenableFuture<? extends I> inputFuture, F function) {
        Preconditions.checkNotNull(inputFuture);
        this.inputFuture = inputFuture;
        Preconditions.checkNotNull(function);
        this.function = function;
    }


    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> inputFuture, ValueMapper<? super I, ? extends O> function, Executor executor) {
        Preconditions.checkNotNull(function);
        MappedFuture<I, O> output = new MappedFuture(inputFuture, function);
        inputFuture.addListener(output, ExecutorUtils.propagatingExecutor(executor, output));
        return output;
    }


    public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> input, Invoker<? super I, ? extends O> function, Executor executor) {
        Preconditions.checkNotNull(executor);
        AsyncTransformFuture<I, O> output = new AsyncTransformFuture(input, function);
        input.addListener(output, ExecutorUtils.propagatingExecutor(executor, output));
        return output;
    }

    public abstract T doTransform(F function, I input) throws Exception;

    /**
     * @param result the return value of {@link #doTransform(Object, Object)}
     */
    public abstract void setResult(T result);

    @Override
    public final void run() {
        ListenableFuture<? extends I> localInputFuture = inputFuture;
        F localFunction = function;
        // Local copies are taken because afterDone may null the fields. A cancelled output, or a
        // field that is already cleared, means there is nothing left to run.
        if (isCancelled() | localInputFuture == null | localFunction == null) {
            return;
        }
        // Cleared before the input is read, so a repeated run call stops at the null check above.
        inputFuture = null;
        if (localInputFuture.isCancelled()) {
            // Propagate cancellation from the input.
            setFuture((ListenableFuture<? extends O>) localInputFuture);
            return;
        }

        T result;
        I sourceResult;
        try {
            sourceResult = FutureUtils.getDone(localInputFuture);

        } catch (CancellationException e) {
            // The input turned out to be cancelled while it was being read, so this future is
            // cancelled too, without interrupting.
            cancel(false);
            return;
        } catch (ExecutionException e) {
            // Set the cause of the exception as this future's exception
            setException(e.getCause());
            return;
        } catch (RuntimeException e) {
            setException(e);
            return;
        } catch (Error e) {
            setException(e);
            return;
        }

        // Any Throwable from the function, checked or not, becomes this future's exception.
        try {
            result = doTransform(localFunction, sourceResult);
        } catch (Throwable t) {

            setException(t);
            return;
        } finally {
            // Cleared on both success and failure, so the function is not kept after its one use.
            function = null;
        }
        // Called outside the try, so an exception thrown by setResult leaves run instead of
        // failing this future.
        setResult(result);

    }


    @Override
    public final void afterDone() {
        propagateCancellation(inputFuture);
        inputFuture = null;
        function = null;
    }


    /**
     * With both fields set, the result is "inputFuture=[in], function=[fn]". Once function is
     * cleared, the result is "inputFuture=[in], " plus the superclass text, or null when that text
     * is null.
     */
    @Override
    public final String pendingToString() {
        String superToString = null;
        ListenableFuture<? extends I> localInputFuture = inputFuture;

        F localFunction = function;

        superToString = super.pendingToString();

        String resultString = "";
        if (localInputFuture != null) {
            resultString = "inputFuture=[" + localInputFuture + "], ";
        }
        if (localFunction != null) {
            return resultString + "function=[" + localFunction + "]";
        } else if (superToString != null) {
            return resultString + superToString;
        }
        return null;
    }
}
