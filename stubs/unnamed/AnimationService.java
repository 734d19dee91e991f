/*
 * Stand-in for an ads-SDK internal service built by AnimationServiceFactory.
 */
package unnamed;

import android.content.Context;

public class AnimationService {
	public AnimationService(ConfigSource configSource, Context context, EventBus eventBus) {
	}
}
