// Stand-in for Play services' GooglePlayServicesUtilLight (reads the installed Play services package).
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PlayServicesUtil {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    /** 0 available, 1 missing, 2 too old, 3 disabled. */
    public static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        // This stub checks neither signatures nor installs in progress, so it never returns 9 or
        // 18 as the SDK's method can.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            if (info.applicationInfo != null && !info.applicationInfo.enabled) {
                return 3;
            }
            return info.versionCode < minApkVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public static boolean isPlayServicesPossiblyUpdating(Context context, int errorCode) {
        // The context is ignored here, while the SDK's method also answers true for 1 when an
        // install session is pending.
        return errorCode == 18;
    }

    public static String getErrorString(int errorCode) {
        switch (errorCode) {
            case 0: return "SUCCESS";
            case 1: return "SERVICE_MISSING";
            case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3: return "SERVICE_DISABLED";
            case 9: return "SERVICE_INVALID";
            case 18: return "SERVICE_UPDATING";
            default: return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    public static int getApkVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
