/*
 * An immutable builder for a chain of future steps. Each with, transform, replace or catching call
 * returns a new ChainedFuture that keeps the manager, source, input and dependencies but carries a
 * new future or description. start wraps the final future in a TracedFuture and reports it to the
 * manager's observer. It then registers a StartNotifier on the input and a CompletionNotifier
 * callback on the traced future, both on SharedExecutors.DEFAULT. finish starts the chain and
 * returns whatever the manager's chainAfter builds from it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ChainedFuture<O> {
    public final ChainManager manager;

    public final Object source;

    /**
     * A null description is filled in from manager.describe(source) when start runs.
     */
    public final String description;

    public final ListenableFuture<?> inputFuture;

    public final List<ListenableFuture<?>> dependencies;

    public final ListenableFuture<O> future;

    public ChainedFuture(ChainManager manager, Object source, String description, ListenableFuture inputFuture, List dependencies, ListenableFuture future) {
        this.manager = manager;
        this.source = source;
        this.description = description;
        this.inputFuture = inputFuture;
        this.dependencies = dependencies;
        this.future = future;
    }

    // The description argument is not used; the chain starts without one.
    public ChainedFuture(ChainManager manager, Object source, String description, ListenableFuture inputFuture, List dependencies, ListenableFuture future, ChainAccess access) {
        this(manager, source, null, inputFuture, dependencies, future);
    }

    public final ChainedFuture<O> withDescription(String description) {
        return new ChainedFuture<O>(this.manager, this.source, description, this.inputFuture, this.dependencies, this.future);
    }


    /**
     * Only the future is replaced, with a timed one from FutureUtils.withTimeout on the manager's
     * scheduler.
     */
    public final ChainedFuture<O> withTimeout(long time, TimeUnit unit) {
        return new ChainedFuture<O>(this.manager, this.source, this.description, this.inputFuture, this.dependencies, FutureUtils.withTimeout(this.future, time, unit, ChainManager.getScheduler(this.manager)));
    }


    /**
     * The synchronous fallback is wrapped in a FunctionAdapter so that it runs through the same
     * async path as catchingAsync.
     */
    public final <T extends Throwable> ChainedFuture<O> catching(Class<T> exceptionType, ValueMapper<T, O> fallBack) {
        return this.catchingAsync(exceptionType, new FunctionAdapter(fallBack));
    }


    public final <T extends Throwable> ChainedFuture<O> catchingAsync(Class<T> exceptionType, Invoker<T, O> fallback) {
        return new ChainedFuture<O>(this.manager, this.source, this.description, this.inputFuture, this.dependencies, FutureUtils.catchingAsync(this.future, exceptionType, fallback, ChainManager.getExecutor(this.manager)));
    }

    /**
     * Wrapped in a FunctionAdapter and routed through transformAsync, so it runs on the manager's
     * executor.
     */
    public final <O2> ChainedFuture<O2> transform(ValueMapper<O, O2> function) {
        return transformAsync(new FunctionAdapter(function));
    }


    public final <O2> ChainedFuture<O2> transformAsync(Invoker<O, O2> asyncFunction) {
        Executor directExecutor = ChainManager.getExecutor(this.manager);
        return this.transformAsyncOn(asyncFunction, directExecutor);
    }

    /**
     * The current value is ignored. The step yields the given replacement future through a
     * FixedResultFunction on SharedExecutors.DEFAULT.
     */
    public final <O2> ChainedFuture<O2> replaceWith(ListenableFuture<O2> replacement) {
        FixedResultFunction constantFunction = new FixedResultFunction(replacement);
        return this.transformAsyncOn(constantFunction, SharedExecutors.DEFAULT);
    }


    public final <O2> ChainedFuture<O2> transformAsyncOn(Invoker<O, O2> asyncFunction, Executor executor) {
        return new ChainedFuture<O2>(this.manager, this.source, this.description, this.inputFuture, this.dependencies, FutureUtils.transformAsync(this.future, asyncFunction, executor));
    }


    /**
     * Each call creates a new TracedFuture and new registrations, so calling start twice reports
     * two submissions to the observer.
     */
    public final TracedFuture start() {
        Object source = this.source;
        String description = this.description;
        if (description == null) {
            description = this.manager.describe(this.source);
        }


        TracedFuture tracingFuture = new TracedFuture(source, description, this.future);
        // The observer is told before any listener is attached, so it sees the traced future
        // before this method adds start or completion notices.
        ChainManager.getObserver(this.manager).onSubmitted(tracingFuture);

        this.inputFuture.addListener(new StartNotifier(this, tracingFuture), SharedExecutors.DEFAULT);

        FutureUtils.addCallback(tracingFuture, new CompletionNotifier(this, tracingFuture), SharedExecutors.DEFAULT);
        return tracingFuture;
    }


    public final ChainedFuture finish(Object failureMode) {
        TracedFuture tracingFuture = start();
        return this.manager.chainAfter(failureMode, tracingFuture);
    }
}
