/*
 * Stand-in for an ads-SDK internal service built by PainterServiceFactory (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

import android.content.Context;

public class PainterService {
	public PainterService(Context context, ConfigSource configSource) {
	}
}
