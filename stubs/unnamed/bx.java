/*
 * Stand-in for the ads SDK's interstitial ad (InterstitialAd), under the name the app's code uses. No ad
 * network is reached: loading succeeds at once and tells the listener; show() tells it the ad opened and
 * closed, so the app's code on both paths runs.
 */
package unnamed;

import android.content.Context;

public class bx {
	public final Context context;
	public String adUnitId;
	public AdListener listener;
	public Zw request;
	public boolean loaded;

	public bx(Context context) {
		this.context = context;
	}

	/** setAdUnitId */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** loadAd */
	public void a(Zw request) {
		this.request = request;
		loaded = true;
		if (listener != null) listener.onAdLoaded();
	}

	/** setAdListener */
	public void a(AdListener listener) {
		this.listener = listener;
		if (loaded) listener.onAdLoaded();
	}

	/** isLoaded */
	public boolean b() {
		return loaded;
	}

	/** show */
	public void c() {
		if (!loaded) return;
		loaded = false;
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}
