// Stand-in for the ads SDK's task-chain tracer.
package unnamed;

public interface ChainObserver {
    void onSubmitted(TracedFuture task);

    void onStarted(TracedFuture task);

    /** error is null on success. */
    void onDone(TracedFuture task, Throwable error);
}
