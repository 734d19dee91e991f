/*
 * Stand-in for the ads SDK's interstitial ad. No ad network is reached: loading succeeds at once and tells the
 * listener; show() tells it the ad opened and closed, so the app's code on both paths runs.
 */
package unnamed;

import android.content.Context;

public class InterstitialAd {
	public final Context context;
	public String adUnitId;
	public AdListener listener;
	public AdRequest request;
	public boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
		loaded = true;
		if (listener != null) listener.onAdLoaded();
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
		// Replays onAdLoaded to a listener set after loading; the SDK's setAdListener only stores
		// the listener.
		if (loaded) listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}
