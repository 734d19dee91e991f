/*
 * Thin wrappers over android.util.Log.
 */
package unnamed;

import android.util.Log;

public class Logger {
    /**
     * log() writes at error level, not info.
     */
    public static void log(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
