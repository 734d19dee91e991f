/*
 * Picks a connectivity monitor depending on whether the ACCESS_NETWORK_STATE permission is
 * granted. It logs the choice only when debug logging is enabled for the ConnectivityMonitor tag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class ConnectivityMonitorFactory implements ConnectivityMonitorProvider {
    @Override
    public ConnectivityMonitor create(Context context, ConnectivityMonitor.Listener listener) {
        int res = PermissionUtil.checkSelfPermission(context,
                "android.permission.ACCESS_NETWORK_STATE");
        // Only a result of 0 counts as granted. Any other value leads to a NullConnectivityMonitor
        // instead of a DefaultConnectivityMonitor.
        boolean hasPermission = res == 0;
        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
            Log.d("ConnectivityMonitor",
                    hasPermission
                            ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
                            : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }
        return hasPermission
                ? new DefaultConnectivityMonitor(context, listener)
                : new NullConnectivityMonitor();
    }
}
