// Stand-in for the ads SDK's ad-ID lookup.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.common.util.concurrent.ListenableFuture;

public interface AdIdProvider {
    ListenableFuture<AdvertisingIdClient.Info> getInfo(Context context);
}
