/*
 * Stand-in for an ads-SDK internal service built by AnimationServiceFactory.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;

public class AnimationService {
	public AnimationService(ListeningExecutorService executor, Context context, EventBus eventBus) {
	}
}
