/*
 * Stand-in for the ads SDK's AdListener: the callbacks an interstitial ad makes, each doing nothing.
 */
package unnamed;

/**
 * Lacks the SDK's onAdFailedToLoad and onAdClicked callbacks.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
