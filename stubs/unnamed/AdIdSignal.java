// Stand-in for the ads SDK's ad-ID signal.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdIdSignal {
    public final AdvertisingIdClient.Info info;
    public final Context context;
    public final String fallbackId;

    public AdIdSignal(AdvertisingIdClient.Info info, Context context, String fallbackId) {
        this.info = info;
        this.context = context;
        this.fallbackId = fallbackId;
    }
}
