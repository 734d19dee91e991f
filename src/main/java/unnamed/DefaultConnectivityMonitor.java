/*
 * Tracks connectivity with a broadcast receiver registered on the application context between
 * onStart and onStop. onStart takes a fresh reading before registering, the receiver re-reads on
 * each broadcast and calls the listener only when the state flips, and isRegistered keeps repeated
 * start or stop calls from registering or unregistering twice.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** While started, tells its listener each time the device connects or disconnects. */
public class DefaultConnectivityMonitor implements ConnectivityMonitor {
    public final Context context;
    public final Listener listener;
    public boolean isConnected;
    public boolean isRegistered;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean wasConnected = isConnected;
            isConnected = isConnected(context);
            if (wasConnected != isConnected) {
                listener.onConnectivityChanged(isConnected);
            }
        }
    };

    public DefaultConnectivityMonitor(Context context, Listener listener) {
        // Only the application context is kept, so holding it does not keep a short-lived context
        // such as an activity alive.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return info != null && info.isConnected();
    }

    @Override
    public void onStart() {
        if (!isRegistered) {
            // This baseline means a broadcast that only confirms the current state calls no
            // listener.
            isConnected = isConnected(context);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            isRegistered = true;
        }
    }

    @Override
    public void onStop() {
        if (isRegistered) {
            context.unregisterReceiver(receiver);
            isRegistered = false;
        }
    }

    @Override
    public void onDestroy() {
    }
}
