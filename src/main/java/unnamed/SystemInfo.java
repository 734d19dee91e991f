/*
 * Reads the device's primary language from the resource configuration.
 */
package unnamed;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

/**
 * Facts about the device that requests carry.
 */
public final class SystemInfo {

  /** The language of the first locale of the current configuration, such as "en". */
  public static String getSystemLanguage(Context context) {
    // Index 0 is the highest-priority locale in the configuration's list.
    return ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0)
        .getLanguage();
  }
}
