// Stand-in for the ads SDK's ad-ID lookup.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public interface AdIdProvider {
    JsonObject<AdvertisingIdClient.Info> getInfo(Context context);
}
