/*
 * Factory that builds a ConnectivityMonitor bound to a context and a listener.
 */
package unnamed;

import android.content.Context;

public interface ConnectivityMonitorProvider {
    ConnectivityMonitor create(Context context, ConnectivityMonitor.Listener listener);
}
