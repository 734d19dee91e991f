/*
 * Supplies the advertising-ID signal as a future, gated by a flag; when the flag is off it returns
 * an already-failed future. When the flag is on, it asks the provider for the ID info, completes
 * its own result from a listener on the executor, and schedules a FutureCanceller on the provider
 * future after a timeout taken from a flag. Every run of the listener sets the result, with a
 * device fallback ID when the ID is empty or the lookup fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdIdFetcher implements SignalSource<AdIdSignal> {

    public final AdIdProvider identifierProvider;
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;

    public AdIdFetcher(AdIdProvider identifierProvider, Context context, ScheduledExecutorService scheduler, Executor executor) {
        this.identifierProvider = identifierProvider;
        this.context = context;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture<AdIdSignal> get() {
        Flag<Boolean> flag = Flags.adIdSignalEnabled;
        if (FlagRegistry.getFlagStore().get(flag).booleanValue()) {
            // Returned to the caller at once; it is set only from the listener below.
            final SettableResult result = new SettableResult<AdIdSignal>();
            ListenableFuture<AdvertisingIdClient.Info> adIdFuture = identifierProvider.getInfo(context);
            adIdFuture.addListener(() -> {
                try {
                    AdvertisingIdClient.Info info = adIdFuture.get();
                    // Stays null when info is null, so the signal then carries neither an ID nor a
                    // fallback.
                    String fallbackId = null;
                    if (info != null) {
                        if (!TextUtils.isEmpty(info.getId())) {
                            fallbackId = null;
                        } else {
                            // The ad ID is empty, so a fallback ID is sent instead
                            FlagRegistry.getUtils();
                            fallbackId = DeviceIds.getFallbackId(context);
                        }
                    }
                    result.set(new AdIdSignal(info, context, fallbackId));
                } catch (ExecutionException | InterruptedException | CancellationException e) {
                    FlagRegistry.getUtils();
                    result.set(new AdIdSignal(null, context, DeviceIds.getFallbackId(context)));
                }
            }, executor);

            // The delay is the adIdTimeoutMillis flag value, read in milliseconds.
            scheduler.schedule(new FutureCanceller(adIdFuture), FlagRegistry.getFlagStore().get(Flags.adIdTimeoutMillis), TimeUnit.MILLISECONDS);
            return result;
        }
        return FutureUtils.failed(new Exception("Did not ad Ad ID into query param."));
    }
}
