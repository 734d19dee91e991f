/*
 * Keeps the main activity and the ad-request extras, so each new request for the interstitial is
 * built with the same extras.
 */
package unnamed;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import quasavio.com.painter.activity.main.ActivityMain;

/** The interstitial ad shown on save: when it closes, the recording is exported and the next ad is loaded. */
public class AdEventListener extends AdListener {
    public final ActivityMain activity;
    public final Bundle extras;

    public AdEventListener(ActivityMain activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void onAdLoaded() {
        // Only sets the flag; nothing in this class clears it.
        activity.adReady = true;
    }

    @Override
    public void onAdClosed() {
        // The export uses the activity's recorder and save format as they are when the ad closes.
        // The next ad is requested right after the saved flag is set.
        new FrameExporter(activity, activity.recorder, activity.saveFormat).execute();
        ActivityMain.saved = true;
        activity.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        activity.interstitialAd.loadAd(activity.adRequest);
    }
}
