/*
 * Robolectric tests for the ad helpers: event forwarding, request JSON building, advertising-ID
 * fetching with its fallback and timeout, banner swapping, signal suppliers, bundle and JSON
 * writers, Play services checks and the rewarded ad loader. Most tests record side effects in the
 * shared `log` list and compare it with an expected sequence, so the order of calls matters. The
 * Flags values are static and mutable, and every test that changes one sets it back so later tests
 * see the value they expect. The `now` executor runs each submitted callable inline and records
 * it, which lets tests see which tasks were submitted.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.*;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info;
import com.google.common.util.concurrent.ForwardingListeningExecutorService;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final Executor direct = SharedExecutors.DEFAULT;
    /**
     * Shared record of callbacks and submitted tasks. JUnit builds a new instance for each test
     * method, so every test starts with an empty list.
     */
    final List<Object> log = new ArrayList<>();
    /**
     * Only submit(Callable) is overridden. The task is logged, wrapped in a TrustedFutureTask and
     * run on the calling thread, so the returned future is already complete. All other methods go
     * to a direct executor service.
     */
    final ListeningExecutorService now = new ForwardingListeningExecutorService() {
        final ListeningExecutorService directService = MoreExecutors.newDirectExecutorService();

        protected ListeningExecutorService delegate() {
            return directService;
        }

        public <T> ListenableFuture<T> submit(Callable<T> task) {
            log.add(task);
            TrustedFutureTask<T> future = new TrustedFutureTask<>(task);
            future.run();
            return future;
        }
    };

    @Test
    public void appEventForwarder() {
        AppEventForwarder forwarder = new AppEventForwarder();
        // This event arrives before any delegate is set, and the final assertion shows it is
        // dropped.
        forwarder.onAppEvent("dropped", "");
        forwarder.setDelegate((name, info) -> log.add(name + info));
        forwarder.onAppEvent("a", "b");
        // This delegate throws RemoteException. The forwarder must not rethrow it: it logs the
        // exception under tag "Ads", and `log` keeps only "ab".
        forwarder.setDelegate((name, info) -> { throw new RemoteException(); });
        forwarder.onAppEvent("c", "d");
        assertEquals(List.of("ab"), log);
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).throwable instanceof RemoteException);
    }

    @Test
    public void requestJson() throws Exception {
        RequestPayload payload = new RequestPayload();
        payload.body = "B";
        payload.signals = "{\"s\":1}";
        // The converter is invoked with an empty input. The body is nested under "response", the
        // parsed signals under "request", and an empty "flags" object is added.
        JSONObject json = (JSONObject) new RequestJsonConverter(null, payload).invoke("").get();
        assertEquals("B", json.getJSONObject("response").getString("body"));
        assertEquals(1, json.getJSONObject("request").getJSONObject("signals").getInt("s"));
        assertEquals(0, json.getJSONObject("flags").length());
    }

    /**
     * Each call gets a fresh single-thread scheduler for the timeout and the direct executor for
     * callbacks. It then blocks until the signal is ready.
     */
    AdIdSignal fetchAdId(AdIdProvider provider) throws Exception {
        return new AdIdFetcher(provider, app, Executors.newSingleThreadScheduledExecutor(), direct).get().get();
    }

    @Test
    public void adIdFetcher() throws Exception {
        // A non-empty id yields a signal that carries the Info and has no fallback id.
        AdIdSignal signal = fetchAdId(c -> FutureUtils.immediate(new Info("id")));
        assertEquals("id", signal.info.getId());
        assertNull(signal.fallbackId);
        String fallback = DeviceIds.getFallbackId(app);
        // An empty id, a failed lookup and a lookup that never completes all fall back to
        // DeviceIds.getFallbackId.
        assertEquals(fallback, fetchAdId(c -> FutureUtils.immediate(new Info(""))).fallbackId);
        assertEquals(fallback, fetchAdId(c -> FutureUtils.failed(new Exception())).fallbackId);
        // A 1 ms timeout makes the never-completed SettableResult time out at once. The value is
        // put back to 2000 afterwards.
        Flags.adIdTimeoutMillis.value = 1L;
        assertEquals(fallback, fetchAdId(c -> new SettableResult<>()).fallbackId);
        Flags.adIdTimeoutMillis.value = 2000L;
        // With the signal disabled, the fetcher is built with a null provider and a null
        // scheduler, and the returned future ends in failure.
        Flags.adIdSignalEnabled.value = false;
        ListenableFuture<AdIdSignal> off = new AdIdFetcher(null, app, null, direct).get();
        Flags.adIdSignalEnabled.value = true;
        assertNotNull(FuturesTest.failure(off));
    }

    /**
     * Banner stub that logs "shown" and "destroy" with its refresh seconds, so the order of
     * lifecycle calls can be checked.
     */
    BannerAd ad(View view, int seconds) {
        return new BannerAd() {
            public void destroy() { log.add("destroy " + seconds); }
            public View getView() { return view; }
            public void onShown() { log.add("shown " + seconds); }
            public int getRefreshSeconds() { return seconds; }
        };
    }

    @Test
    public void bannerAdCallback() {
        // The box starts with a placeholder child. The expected count of 1 after two ads shows
        // that children are replaced, not added.
        FrameLayout box = new FrameLayout(app);
        box.addView(new View(app));
        List<Integer> timer = new ArrayList<>();
        // timer::add records every refresh delay the manager schedules.
        BannerAdManagerShim manager = new BannerAdManagerShim(box, timer::add);
        BannerAdCallback callback = new BannerAdCallback(manager, () -> log::add);
        View second = new View(app);
        callback.onSuccess(ad(new View(app), 30));
        callback.onSuccess(ad(second, 45));
        assertEquals(1, box.getChildCount());
        assertSame(second, box.getChildAt(0));
        // The second ad is shown only after the first one has been destroyed.
        assertEquals(List.of("shown 30", "destroy 30", "shown 45"), log);
        Exception error = new Exception();
        // The failure reaches the listener as an AdError wrapping the same exception, at index 3
        // of the log.
        callback.onFailure(error);
        assertSame(error, ((AdError) log.get(3)).cause);
        // The recorded delays are 30 and 45 from the two ads, then 60 after the failure, a value
        // neither ad supplied.
        assertEquals(List.of(30, 45, 60), timer);
    }

    @Test
    public void signalSources() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Bundle target = new Bundle();
        // The supplier resolves to a writer that copies its bundle's entries into the target.
        new BundleTaskSupplier(direct, () -> FutureUtils.immediate(bundle)).get().get().apply(target);
        assertEquals("v", target.getString("k"));
        // With the flag set, the supplier yields a null result without touching its null source.
        Flags.bundleSignalDisabled.value = true;
        assertNull(new BundleTaskSupplier(direct, null).get().get());
        Flags.bundleSignalDisabled.value = false;

        // Each get() submits DefaultValueLoader.INSTANCE through `now` again. Two calls give two
        // log entries, so the result is not cached.
        DefaultValueProvider defaults = new DefaultValueProvider(now);
        assertNotNull(defaults.get().get());
        defaults.get();
        assertEquals(List.of(DefaultValueLoader.INSTANCE, DefaultValueLoader.INSTANCE), log);

        NetworkInfoSupplier network = new NetworkInfoSupplier(now, app);
        // Without ACCESS_NETWORK_STATE the connection type is -2. After the permission is granted
        // it is non-negative.
        assertEquals(-2, network.get().get().connectionType);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertTrue(network.get().get().connectionType >= 0);
    }

    @Test
    public void writers() throws Exception {
        Bundle bundle = new Bundle();
        OrientationConfig config = new OrientationConfig();
        // A null config and a config with no orientation set both leave the bundle empty.
        new OrientationBundleWriter(null).apply(bundle);
        new OrientationBundleWriter(config).apply(bundle);
        assertTrue(bundle.isEmpty());
        // Orientation 1 writes "p" and orientation 2 writes "l", both under key "avo".
        config.orientation = 1;
        new OrientationBundleWriter(config).apply(bundle);
        assertEquals("p", bundle.getString("avo"));
        config.orientation = 2;
        new OrientationBundleWriter(config).apply(bundle);
        assertEquals("l", bundle.getString("avo"));

        JSONObject json = new JSONObject();
        // The list is joined with commas under a single key.
        new ExperimentIdsWriter(Arrays.asList("a", "b")).apply(json);
        assertEquals("a,b", json.getString(json.keys().next()));
    }

    @Test
    public void smallSteps() throws Exception {
        // The adapter hands the TracedFuture's payload and argument to the consumer, which builds
        // "key" + "arg" = "keyarg".
        new ValueConsumerAdapter(new TracedFuture((Payload) () -> "key", "arg", new SettableResult())).accept((Consumer) (p, arg) -> log.add(p.getKey() + arg));
        PendingCall call = new PendingCall(2);
        CallStatus status = new CallStatus();
        // The listener with index 1 stores the status in slot 1 of the call's two-slot array.
        new IndexedListener(call, 1).onEvent(status, "r");
        assertSame(status, call.statuses[1]);
        // The callable adds its value to the list and also returns it.
        assertEquals("x", new ListAddCallable(log, "x").call());
        ScheduledUpdater updater = new ScheduledUpdater() {
            public void runUpdate() { log.add(scheduled); }
        };
        // runUpdate logs false even though the flag was set to true, so UpdateRunnable clears
        // `scheduled` before it calls runUpdate.
        updater.scheduled = true;
        new UpdateRunnable(updater).run();
        assertEquals(List.of("keyarg", "x", false), log);
    }

    @Test
    public void playServicesAvailability() {
        // With no gms package installed the check returns 1. After installing it with
        // PLAY_SERVICES_VERSION_CODE the check returns 0.
        PlayServicesAvailability availability = PlayServicesAvailability.getInstance();
        assertEquals(1, availability.isGooglePlayServicesAvailable(app));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = PlayServicesAvailability.PLAY_SERVICES_VERSION_CODE;
        shadowOf(app.getPackageManager()).installPackage(gms);
        assertEquals(0, availability.isGooglePlayServicesAvailable(app));
        // Code 0 yields no intent, code 3 yields a settings intent for the gms package, and code 1
        // yields a store link whose pcampaignid starts with "gcore_".
        assertNull(availability.getErrorResolutionIntent(app, 0, null));
        Intent settings = availability.getErrorResolutionIntent(app, 3, null);
        assertEquals("package:com.google.android.gms", settings.getDataString());
        Intent store = availability.getErrorResolutionIntent(app, 1, "id");
        assertTrue(store.getData().getQueryParameter("pcampaignid").startsWith("gcore_"));
    }

    @Test
    public void rewardedAdLoader() {
        SettableResult<RewardedAd> pending = new SettableResult<>();
        RewardedAdBuilder builder = new RewardedAdBuilder();
        // The handler records each request and returns `pending`, so loading stays in progress
        // until the test completes it.
        RequestHandler<RequestComponent, RewardedAd> handler = new RequestHandler<RequestComponent, RewardedAd>() {
            public ListenableFuture<RewardedAd> sendRequest(RequestContext<RequestComponent> request, Executor executor) {
                log.add(request);
                return pending;
            }
            public RequestComponent getRequestComponent() { return null; }
        };
        RewardedAdListener listener = log::add;
        KeyValuePair info = new KeyValuePair();
        RewardedAdLoader loader = new RewardedAdLoader(app, direct, () -> builder, handler, listener, new TargetBuilder(), info);
        AdLoadCallback<RewardedAd> callback = new AdLoadCallback<RewardedAd>() {
            public void onSuccess(RewardedAd ad) { log.add(ad); }
            public void onFailure(Throwable error) { }
        };
        // A null ad unit id makes loadAd refuse the load.
        assertFalse(loader.loadAd(new AdRequest(), null, null, callback));
        BidLoadOptions bid = new BidLoadOptions();
        bid.bidResponse = "bid";
        // The first load is accepted. A second load while the first is still pending is refused.
        assertTrue(loader.loadAd(new AdRequest(), "unit", bid, callback));
        assertTrue(loader.isLoading());
        assertFalse(loader.loadAd(new AdRequest(), "unit", bid, callback));
        // The builder has captured the config: unit id, bid response, the same request info, and
        // the listener registered with the direct executor.
        RequestConfig config = builder.requestConfig;
        assertEquals("unit", config.targeting.adUnitId);
        assertEquals("bid", config.bidResponse);
        assertSame(info, config.requestInfo);
        assertSame(direct, builder.listenerSet.listeners.get(listener));
        RewardedAd ad = new RewardedAd() { };
        // Completing the pending future ends loading and delivers the ad to the callback.
        pending.set(ad);
        assertFalse(loader.isLoading());
        // The listener receives 1 first, then the handler receives the builder itself as its
        // request context, and the ad arrives last.
        assertEquals(List.of(1, builder, ad), log);
    }
}
