// Stand-in for the ads SDK's task-chain tracer.
package unnamed;

public interface ChainObserver {
    void onSubmitted(ValueHolder task);

    void onStarted(ValueHolder task);

    /** error is null on success. */
    void onDone(ValueHolder task, Throwable error);
}
