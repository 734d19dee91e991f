// Stand-in for the ads SDK's step that tells the chain's tracer a task is done.
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class CompletionNotifier implements FutureCallback<Object> {
    public final ChainedFuture chain;
    public final TracedFuture task;

    public CompletionNotifier(ChainedFuture chain, TracedFuture task) {
        this.chain = chain;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        ChainManager.getObserver(chain.manager).onDone(task, null);
    }

    @Override
    public void onFailure(Throwable error) {
        ChainManager.getObserver(chain.manager).onDone(task, error);
    }
}
