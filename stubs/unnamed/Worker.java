/*
 * Stand-in for an ads-SDK internal worker built by WorkerFactory.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public class Worker {
	public Worker(TaskScheduler taskScheduler, ScheduledExecutorService executor, Context context) {
	}
}
