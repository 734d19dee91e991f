/*
 * Every lifecycle call does nothing, so this monitor holds no state and registers nothing.
 */
package unnamed;

/** Watches nothing: used without the permission to read the network state. */
public class NullConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
