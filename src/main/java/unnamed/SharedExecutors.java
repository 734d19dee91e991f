/*
 * Holds one static executor for callers that need no thread switch.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class SharedExecutors {
    /** Runs tasks on the calling thread. */
    public static final Executor DEFAULT = MoreExecutors.directExecutor();
}
