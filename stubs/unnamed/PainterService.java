/*
 * Stand-in for an ads-SDK internal service built by PainterServiceFactory.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;

public class PainterService {
	public PainterService(Context context, ListeningExecutorService executor) {
	}
}
