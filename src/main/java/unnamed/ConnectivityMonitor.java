/*
 * Lifecycle-driven network watcher with a nested listener for connection changes.
 */
package unnamed;

/** Watches the network while its lifecycle is started. */
public interface ConnectivityMonitor extends LifecycleListener {
    interface Listener {
        void onConnectivityChanged(boolean isConnected);
    }
}
