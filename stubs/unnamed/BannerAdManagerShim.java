// Stand-in for the ads SDK's banner manager (its state, through static accessors).
package unnamed;

import android.view.ViewGroup;

import com.google.common.util.concurrent.ListenableFuture;

public class BannerAdManagerShim {
    public ListenableFuture<?> pendingRequest;
    public BannerAd currentAd;
    public final ViewGroup adContainer;
    public final RefreshTimer refreshTimer;

    public BannerAdManagerShim(ViewGroup adContainer, RefreshTimer refreshTimer) {
        this.adContainer = adContainer;
        this.refreshTimer = refreshTimer;
    }

    public static void setPendingRequest(BannerAdManagerShim manager, ListenableFuture<?> request) {
        manager.pendingRequest = request;
    }

    public static RefreshTimer getRefreshTimer(BannerAdManagerShim manager) {
        return manager.refreshTimer;
    }

    public static BannerAd getCurrentAd(BannerAdManagerShim manager) {
        return manager.currentAd;
    }

    public static void setCurrentAd(BannerAdManagerShim manager, BannerAd ad) {
        manager.currentAd = ad;
    }

    public static ViewGroup getAdContainer(BannerAdManagerShim manager) {
        return manager.adContainer;
    }
}
