// Stand-in for the ads SDK's client logger (writes to android.util.Log).
package unnamed;

import android.util.Log;

public final class AdsLogger {
    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
