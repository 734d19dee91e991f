/*
 * Stand-in for an ads-SDK internal service built by AnimationServiceFactory (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

import android.content.Context;

public class AnimationService {
	public AnimationService(ConfigSource configSource, Context context, EventBus eventBus) {
	}
}
