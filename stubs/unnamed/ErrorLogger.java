// Stand-in for the ads SDK's error reporter (logs instead of reporting).
package unnamed;

import android.util.Log;

public final class ErrorLogger {
    public static void report(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
