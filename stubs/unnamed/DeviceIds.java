// Stand-in for the ads SDK's device ID helper.
package unnamed;

import android.content.Context;
import android.provider.Settings;
import java.util.UUID;

public final class DeviceIds {
    /** An ID derived from the device's Android ID. */
    public static String getFallbackId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes()).toString();
    }
}
