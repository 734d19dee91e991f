/*
 * Robolectric tests for the future utilities: transform and transformAsync pass on values,
 * failures and cancellation; the task wrappers behave as expected; and the ChainedFuture pipeline
 * reports observer events and handles timeouts. Callbacks run on the direct executor, so results
 * are ready as soon as the input completes.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuturesTest {
    final Executor direct = SharedExecutors.DEFAULT;

    /**
     * Returns the cause of a failed future, or null if it completed normally. It blocks while the
     * future is pending, and AdsTest uses it too.
     */
    static Throwable failure(ListenableFuture<?> future) throws InterruptedException {
        try {
            future.get();
        } catch (ExecutionException e) {
            return e.getCause();
        }
        return null;
    }

    @Test
    public void transformsMapValuesAndPassOnFailureAndCancellation() throws Exception {
        SettableResult<Integer> in = new SettableResult<>();
        // Both transforms are registered before the input completes and fire when in.set(2) is
        // called.
        ListenableFuture<String> mapped = FutureUtils.transform(in, i -> "v" + i, direct);
        ListenableFuture<String> async = FutureUtils.transformAsync(in, i -> FutureUtils.immediate("a" + i), direct);
        in.set(2);
        assertEquals("v2", mapped.get());
        assertEquals("a2", async.get());

        SettableResult<Integer> failing = new SettableResult<>();
        ListenableFuture<String> failed = FutureUtils.transform(failing, i -> "x", direct);
        Exception boom = new Exception();
        // The failure reaches the output as the same exception instance, not wrapped.
        failing.setException(boom);
        assertSame(boom, failure(failed));

        SettableResult<Integer> cancelled = new SettableResult<>();
        ListenableFuture<String> out = FutureUtils.transformAsync(cancelled, i -> FutureUtils.immediate("x"), direct);
        // Cancelling the input cancels the async output.
        cancelled.cancel(false);
        assertTrue(out.isCancelled());

        // Cancelling transform's output cancels the pending input without interruption, so
        // interruptTask is never called.
        boolean[] interrupted = {false};
        BaseFuture<Integer> pending = new BaseFuture<Integer>() {
            protected void interruptTask() { interrupted[0] = true; }
        };
        FutureUtils.transform(pending, i -> "x", direct).cancel(false);
        assertTrue(pending.isCancelled());
        assertFalse(interrupted[0]);
    }

    @Test
    public void tasksAndFixedResult() throws Exception {
        TrustedFutureTask<String> ok = new TrustedFutureTask<>(() -> "done");
        ok.run();
        assertEquals("done", ok.get());

        boolean[] ran = {false};
        // RunnableCallable runs its runnable and returns null.
        assertNull(new RunnableCallable(() -> ran[0] = true).call());
        assertTrue(ran[0]);
        TaskException thrown = new TaskException();
        // A TaskException thrown by the runnable becomes the cause of the task's failure.
        TrustedFutureTask<Object> bad = new TrustedFutureTask<Object>(new RunnableCallable(() -> {
            throw thrown;
        }));
        bad.run();
        assertSame(thrown, failure(bad));

        ListenableFuture<String> fixed = FutureUtils.immediate("k");
        // FixedResultFunction ignores its input and returns the very same future.
        assertSame(fixed, new FixedResultFunction(fixed).invoke("anything"));
    }

    @Test
    public void chainRunsStepsInOrderAndReportsToObserver() throws Exception {
        List<String> events = new ArrayList<>();
        ChainObserver observer = new ChainObserver() {
            public void onSubmitted(TracedFuture task) { events.add("submitted " + task.getArgument()); }
            public void onStarted(TracedFuture task) { events.add("started"); }
            public void onDone(TracedFuture task, Throwable error) { events.add("done " + error); }
        };
        // The subclass supplies describe, which builds the observer's "submitted" text, and
        // chainAfter, which continues from the previous future under a new source.
        ChainManager manager = new ChainManager(direct, Executors.newSingleThreadScheduledExecutor(), observer) {
            public String describe(Object source) { return "task " + source; }
            public ChainedFuture chainAfter(Object mode, TracedFuture previous) {
                return new ChainedFuture(this, mode, null, previous, null, previous);
            }
        };
        ListenableFuture<String> in = FutureUtils.immediate("ignored");
        // The steps run in order. replaceWith discards "ignored" for "a"; transform throws
        // IllegalStateException("a"); catching turns that into "ac"; the 5 s timeout never fires;
        // and the last transform makes "acd".
        ChainedFuture<String> chain = new ChainedFuture<String>(manager, "src", null, in, Collections.emptyList(), in)
                .replaceWith(FutureUtils.immediate("a"))
                .transform(s -> { throw new IllegalStateException(s); })
                .catching(IllegalStateException.class, e -> e.getMessage() + "c")
                .withTimeout(5, TimeUnit.SECONDS)
                .transform(s -> s + "d");
        // start() reports submitted, started, then done with a null error, in that order.
        TracedFuture started = chain.start();
        assertEquals("acd", started.get());
        assertEquals(List.of("submitted task src", "started", "done null"), events);

        // finish goes through chainAfter, giving a chain whose source is "mode" and which keeps
        // the same result.
        ChainedFuture next = chain.finish("mode");
        assertEquals("mode", next.source);
        assertEquals("acd", next.future.get());

        ListenableFuture<String> never = new SettableResult<>();
        // An input that never completes fails with TimeoutException after 1 ms, and catching
        // recovers it into "late".
        assertEquals("late", new ChainedFuture<String>(manager, "src", null, never, null, never)
                .withTimeout(1, TimeUnit.MILLISECONDS)
                .catching(TimeoutException.class, e -> "late").future.get());
    }
}
