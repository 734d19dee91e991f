// Stand-in for the ads SDK's step that tells the chain's tracer a task started.
package unnamed;

public final class StartNotifier implements Runnable {
    public final ChainedFuture chain;
    public final TracedFuture task;

    public StartNotifier(ChainedFuture chain, TracedFuture task) {
        this.chain = chain;
        this.task = task;
    }

    @Override
    public void run() {
        ChainManager.getObserver(chain.manager).onStarted(task);
    }
}
