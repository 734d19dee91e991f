/*
 * Handles a future that yields a Bundle. On success it pulls signals, a signal key and signal data
 * out of the bundle through SignalsProvider's static helpers. It then hands them, with the
 * forceRefresh flag, to a SignalsListener that runs on the provider's executor.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class SignalsBundleCallback implements SignalsCallback {

    public final SignalsProvider provider;
    public final boolean forceRefresh;

    public SignalsBundleCallback(SignalsProvider provider,  boolean forceRefresh) {
        this.provider = provider;
        this.forceRefresh = forceRefresh;
    }


    @Override
    public final void onSuccess(Object result) {
        // Throws ClassCastException if the result is not a Bundle.
        Bundle bundle = ((Bundle) result);
        ArrayList signals = SignalsProvider.parseSignals(provider, bundle);
        SignalInfo.SignalKey signalKey = SignalsProvider.parseSignalKey(provider, bundle);
        SignalData signalData = SignalsProvider.parseSignalData(provider, bundle);
        SignalsProvider.getExecutor(provider).execute(new SignalsListener(this, forceRefresh, signals, signalData, signalKey));
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The failure is only logged. No listener runs and the throwable is dropped.
        AdsLogger.warn("Failed to get signals bundle");
    }
}
