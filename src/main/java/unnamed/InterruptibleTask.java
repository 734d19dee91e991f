/*
 * A Runnable template. run() records its thread, calls compute(), then passes the result or the
 * thrown error to done(). interrupt() can reach the thread only while compute() is running.
 */
package unnamed;

/**
 * A task run once: computes a value and hands it, or the failure, to done().
 */
public abstract class InterruptibleTask implements Runnable {

    private volatile Thread runner;

    public abstract Object compute() throws Exception;

    public abstract void done(Object result, Throwable error);

    public abstract boolean isDone();

    public abstract String toPendingString();

    @Override
    public final void run() {
        // A task already done, for example cancelled, does not compute.
        if (isDone()) {
            return;
        }
        runner = Thread.currentThread();
        Object result = null;
        Throwable error = null;
        try {
            result = compute();
        } catch (Throwable t) {
            error = t;
        } finally {
            // Cleared before done() runs, so a late interrupt() cannot hit the thread while it
            // runs done() or later work.
            runner = null;
        }
        // Called outside the try, so an exception from done() propagates out of run().
        done(result, error);
    }

    public final void interrupt() {
        // Read into a local because the volatile field may become null between the check and the
        // call.
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
