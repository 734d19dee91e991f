/*
 * Starts rewarded ad loads, one at a time per loader. loadAd checks the ad unit id, configures the
 * shared TargetBuilder with the unit id, rewarded format and request, and then wraps the built
 * targeting together with the context, an optional bid response and the request info into a
 * RequestConfig. It also attaches a ListenerSet that routes load, metadata, click, closed and
 * impression events to the listener on the executor. The RequestHandler sends the request, and the
 * returned future, kept in loadingFuture, drives both isLoading and the caller's callback through
 * LoadCallback.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class RewardedAdLoader implements AdLoader<RewardedAd> {
    public final Executor executor;
    public final TargetBuilder requestBuilder;
    public final KeyValuePair requestInfo;
    public final RewardedAdListener listener;
    public final RequestHandler<RequestComponent, RewardedAd> loader;
    public final Context context;
    public final SdkComponent sdkComponent;
    /**
     * Future of the latest request; when it is non-null and not done, a load is in progress.
     */
    public ListenableFuture<RewardedAd> loadingFuture;

    public RewardedAdLoader(
            Context context,
            Executor executor,
            SdkComponent sdkComponent,
            RequestHandler<RequestComponent, RewardedAd> loader,
            RewardedAdListener listener,
            TargetBuilder requestBuilder,
            KeyValuePair requestInfo)
    {
        this.context = context;
        this.executor = executor;
        this.sdkComponent = sdkComponent;
        this.loader = loader;
        this.listener = listener;
        this.requestBuilder = requestBuilder;
        this.requestInfo = requestInfo;
    }

    @Override
    public final boolean loadAd(AdRequest adRequest, String adUnitId, AdLoadOptions options, AdLoadCallback<? super RewardedAd> callback) {
        AdUnitRequest unitRequest = new AdUnitRequest(adRequest, adUnitId);
        String bidResponse = null;
        // Only BidLoadOptions carry a bid response; for any other options it stays null.
        if (options instanceof BidLoadOptions) {
            bidResponse = ((BidLoadOptions) options).bidResponse;
        }
        if (unitRequest.adUnitId == null) {
            AdsLogger.error("Ad unit ID should not be null for rewarded video ad.");
            // The failure is reported later through the executor with code 1, while the call
            // itself returns false at once.
            executor.execute(() -> {
                listener.onLoadFailed(1);
            });
            return false;
        } else if (loadingFuture != null && !loadingFuture.isDone()) {
            return false;
        } else {
            DeviceSetup.prepare(context, unitRequest.request.deviceOptions);
            // requestBuilder is a single field reused across calls, so each load overwrites the
            // unit id, format and request set by the previous one.
            requestBuilder.setAdUnitId(unitRequest.adUnitId);
            requestBuilder.setAdFormat(AdFormat.rewardedFormat());
            requestBuilder.setAdRequest(unitRequest.request);
            LayoutConfig adRequestParcel = requestBuilder.build();
            ListenerSet.Builder builder = new ListenerSet.Builder();
            builder.addLoadListener(listener, executor);
            builder.addMetadataListener(listener, executor);
            builder.addClickListener(listener, executor);
            builder.addClosedListener(listener, executor);
            builder.addImpressionListener(listener, executor);
            RewardedAdBuilder adBuilder = sdkComponent.newRewardedAdBuilder();
            RequestConfig.Builder configBuilder = new RequestConfig.Builder();
            configBuilder.setContext(context);
            configBuilder.setTargeting(adRequestParcel);
            configBuilder.setBidResponse(bidResponse);
            configBuilder.setRequestInfo(requestInfo);
            adBuilder.setRequestConfig(configBuilder.build());
            adBuilder.setListenerSet(builder.build());
            // Replacing loadingFuture here makes isLoading and the pending check above track only
            // this newest request.
            loadingFuture = loader.sendRequest(adBuilder, executor);
            FutureUtils.addCallback(loadingFuture, new LoadCallback(this, callback), executor);
            return true;
        }
    }

    @Override
    public final boolean isLoading() {
        return loadingFuture != null && !loadingFuture.isDone();
    }
}
