/*
 * Builds three ready-to-start Intents that send the user somewhere to fix a package: its app
 * details screen, its store listing tagged with a campaign key, or a wear companion update action.
 * Each call returns a new Intent and starts nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents that let the user resolve a Play services error.
 */
public final class ResolutionIntents {

    /** The system settings page of the package, to enable it again. */
    public static Intent settingsIntent(String packageName) {
        // Builds the URI package:<name>, the form the details screen reads.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", packageName, null));
    }

    /** The store page of the package, to install or update it; key tells the store who asked. */
    public static Intent storeIntent(String packageName, String key) {
        Uri uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName).appendQueryParameter("pcampaignid", key).build();
        // Pinned to a single store package so no other app answers. The flag drops this activity
        // from the task when the task is reset.
        return new Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    }

    /** The watch companion's system update, on devices without a store. */
    public static Intent deviceIntent() {
        return new Intent("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION").setPackage("com.google.android.wearable.app");
    }
}
