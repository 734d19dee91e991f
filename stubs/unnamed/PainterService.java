/*
 * Stand-in for an ads-SDK internal service built by PainterServiceFactory.
 */
package unnamed;

import android.content.Context;

public class PainterService {
	public PainterService(Context context, ConfigSource configSource) {
	}
}
