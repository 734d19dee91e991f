// Stand-in for the ads SDK's rewarded-ad load callback: it hands the result to the caller's callback.
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class LoadCallback implements FutureCallback<RewardedAd> {
    public final RewardedAdLoader loader;
    public final AdLoadCallback<? super RewardedAd> callback;

    public LoadCallback(RewardedAdLoader loader, AdLoadCallback<? super RewardedAd> callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RewardedAd ad) {
        callback.onSuccess(ad);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onFailure(error);
    }
}
