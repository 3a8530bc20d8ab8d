/*
 * Listens to a MainActivity interstitial ad and logs each event under the activity's logTag. On a
 * load error and on dismissal it calls loadAd again on the activity's interstitialAd, so a new ad
 * is requested after each failure or close. Both of those paths fail the not-null check if that
 * field is null at that moment.
 */
package app.screens;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pelrilix.sscenglish.pdf.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdLogger implements InterstitialAdListener {
    public final MainActivity activity;

    @Override
    public void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Each error triggers another load request at once.
        Log.i(this.activity.logTag, Intrinsics.stringPlus("Interstitial ad failed to load: ", adError.getErrorMessage()));
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        Intrinsics.checkNotNull(interstitialAd);
        interstitialAd.loadAd();
    }

    /**
     * The activity is kept so that logTag and interstitialAd are read from it at each callback.
     */
    public InterstitialAdLogger(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.i(mainActivity.logTag, "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.i(mainActivity.logTag, "Interstitial ad impression logged!");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.i(mainActivity.logTag, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.i(mainActivity.logTag, "Interstitial ad dismissed.");
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        Intrinsics.checkNotNull(interstitialAd);
        // Loads the next ad as soon as the current one is closed.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(Ad ad) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.i(mainActivity.logTag, "Interstitial ad clicked!");
    }
}
