/*
 * Handles the outcome of a banner ad request for its container, always while holding the
 * container's lock. On failure it clears the pending request, reports a converted error to the
 * listener's error handler, logs it and schedules a retry with a delay argument of 60. On success
 * it destroys any previous ad, swaps the new ad's view into the container and schedules the next
 * refresh from the ad's own interval.
 */
package unnamed;

public final class BannerAdCallback implements SignalsCallback {
   public final BannerAdManagerShim container;
   public final BannerLoadListener listener;

   public BannerAdCallback(BannerAdManagerShim container, BannerLoadListener listener) {
      this.container = container;
      this.listener = listener;
   }

   @Override
   public final void onFailure(Throwable error) {
      synchronized (this.container) {
         BannerAdManagerShim.setPendingRequest(this.container, null);
         this.listener.getErrorHandler().onError(AdErrors.fromThrowable(error));
         BannerAdManagerShim.getRefreshTimer(this.container).schedule(60);
         ErrorLogger.report(error, "BannerAdManagerShim.onFailure");
         return;
      }
   }

   @Override
   public final void onSuccess(Object result) {
      // The result must be a BannerAd; any other type throws ClassCastException before the lock is
      // taken.
      BannerAd ad = (BannerAd) result;
      synchronized (this.container) {
         BannerAdManagerShim.setPendingRequest(this.container, null);
         // Replace the ad that is currently shown with the new one
         if (BannerAdManagerShim.getCurrentAd(this.container) != null) {
            BannerAdManagerShim.getCurrentAd(this.container).destroy();
         }
         BannerAdManagerShim.setCurrentAd(this.container, ad);
         BannerAdManagerShim.getAdContainer(this.container).removeAllViews();
         BannerAdManagerShim.getAdContainer(this.container).addView(ad.getView());
         ad.onShown();
         BannerAdManagerShim.getRefreshTimer(this.container).schedule(ad.getRefreshSeconds());
         return;
      }
   }
}
