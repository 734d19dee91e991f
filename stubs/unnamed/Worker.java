/*
 * Stand-in for an ads-SDK internal worker built by WorkerFactory (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public class Worker {
	public Worker(TaskScheduler taskScheduler, ScheduledExecutorService executor, Context context) {
	}
}
