/*
 * Static dp-to-pixel helpers based on the system display metrics.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtil {
    /** Converts dp to whole pixels at the system display density (1, 2 or 3 px per dp; 0 stays 0). */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Alias of dpToPx with identical results.
     */
    public static int toPx(int dp) {
        return dpToPx(dp);
    }
}
