// Stand-in for the ads SDK's step that hands parsed signals on; here there is no one to hand them to.
package unnamed;

import java.util.ArrayList;

public final class SignalsListener implements Runnable {
    public SignalsListener(SignalsBundleCallback callback, boolean forceRefresh, ArrayList signals, SignalData data, SignalInfo.SignalKey key) {
    }

    @Override
    public void run() {
    }
}
