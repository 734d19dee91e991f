// Stand-in for Play services' DeviceProperties.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceFeatures {
    /** A watch with no Play Store (one that gets its system updates from its companion). */
    public static boolean usesAlternateStore(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_WATCH) && pm.hasSystemFeature("cn.google");
    }
}
