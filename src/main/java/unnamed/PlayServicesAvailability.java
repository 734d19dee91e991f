/*
 * Singleton front for Play services checks that mostly forwards to PlayServicesUtil. The
 * availability check replaces the raw result with 18 when the services may be mid-update.
 * Resolution intents are chosen by error code: 1 and 2 lead to a store or device intent, 3 leads
 * to a settings intent, and the pending-intent methods wrap those. buildGcoreKey forms a
 * dash-separated key from the library version code, the caller's id, and the app's package name
 * and version code.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PlayServicesAvailability {
    public static final int PLAY_SERVICES_VERSION_CODE = PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    public static PlayServicesAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        int isAvailable = PlayServicesUtil.isGooglePlayServicesAvailable(context, minApkVersion);
        // When an update may be in progress, that overrides whatever code the check returned, so
        // callers see 18 instead of the underlying result.
        if (PlayServicesUtil.isPlayServicesPossiblyUpdating(context, isAvailable)) {
            return 18;
        }
        return isAvailable;
    }

    public String getErrorString(int errorCode) {
        return PlayServicesUtil.getErrorString(errorCode);
    }

    public boolean isUserRecoverableError(int errorCode) {
        return PlayServicesUtil.isUserRecoverableError(errorCode);
    }

    public int getApkVersion(Context context) {
        return PlayServicesUtil.getApkVersion(context);
    }

    public Intent getErrorResolutionIntent(Context context, int errorCode, String packageName) {
        // Every code other than 1, 2 and 3 has no resolution here and yields null.
        if (errorCode != 1 && errorCode != 2) {
            if (errorCode != 3) {
                return null;
            }
            return ResolutionIntents.settingsIntent("com.google.android.gms");
        } else if (context == null || !DeviceFeatures.usesAlternateStore(context)) {
            return ResolutionIntents.storeIntent("com.google.android.gms", buildGcoreKey(context, packageName));
        } else {
            return ResolutionIntents.deviceIntent();
        }
    }

    public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode) {
        return getErrorResolutionPendingIntent(context, errorCode, requestCode, null);
    }

    public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode, String gmsPackageName) {
        Intent intent = getErrorResolutionIntent(context, errorCode, gmsPackageName);
        // FLAG_UPDATE_CURRENT keeps any matching existing PendingIntent but replaces its extras
        // with this intent's.
        return intent == null ? null : PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static String buildGcoreKey(Context context, String applicationId) {
        StringBuilder sb = new StringBuilder();
        sb.append("gcore_");
        sb.append(PLAY_SERVICES_VERSION_CODE);
        sb.append("-");
        // A missing part is left out but its dashes remain, so a null context with an empty id
        // gives "gcore_V---", where V is the version code.
        if (!TextUtils.isEmpty(applicationId)) {
            sb.append(applicationId);
        }
        sb.append("-");
        if (context != null) {
            sb.append(context.getPackageName());
        }
        sb.append("-");
        if (context != null) {
            try {
                // If the package lookup fails, the version code is left out and the key ends with
                // the trailing dash.
                sb.append(PackageManagerWrappers.of(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return sb.toString();
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Uses the library's own version code as the minimum APK version.
        return isGooglePlayServicesAvailable(context, PLAY_SERVICES_VERSION_CODE);
    }
}
