// Stand-in for the ads SDK's device set-up.
package unnamed;

import android.content.Context;

public final class DeviceSetup {
    /** The SDK applies the request's device options here; the stand-in has nothing to apply. */
    public static void prepare(Context context, Object deviceOptions) {
    }
}
