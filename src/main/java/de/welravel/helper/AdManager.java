/*
 * Shows an interstitial ad on every third call of showAdIfPossible, and never for subscribed
 * users. The constructor starts the Mobile Ads SDK, which then loads the first ad. The load
 * callbacks either fill mInterstitialAd or set adFailed. showAdIfPossible reads both to decide
 * whether to show the ad, wait for a pending load, or start a new load after a failure.
 */
package de.welravel.helper;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import de.welravel.helper.utils.UserAttributes;

public final class AdManager {
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final int MIN_ACTIONS_BEFORE_AD = 3;
    public static final Companion Companion = new Companion();

    /**
     * Counts calls since the last shown ad; it is reset only when an ad is actually shown.
     */
    private int actionCountForAd;
    private boolean adFailed;
    private InterstitialAd mInterstitialAd;

    public AdManager(Application application) {
        if (UserAttributes.Companion.isSubscribed())
            return;

        // The first load starts only in the initialization callback, so no request is made before
        // the SDK finishes initializing.
        MobileAds.initialize(application, it -> loadInterstitialAd());
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(App.Companion.getApplication(), INTERSTITIAL_AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                mInterstitialAd = null;
                adFailed = true;
            }
        });
    }

    public final void showAdIfPossible(Activity activity) {
        if (UserAttributes.Companion.isSubscribed())
            return;

        actionCountForAd++;
        // Example: the first two calls return here. The third reaches the show logic. If no ad is
        // ready, the count keeps growing past three, so every later call tries again.
        if (actionCountForAd < MIN_ACTIONS_BEFORE_AD)
            return;

        if (mInterstitialAd != null) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
                // An interstitial is shown once; the next call waits for the one loaded below.
                mInterstitialAd = null;
            }

            actionCountForAd = 0;
        } else {
            // A null ad without a failure means a load is still pending, so no second request is
            // started. After a failure, the flag is cleared and exactly one retry is issued.
            if (!adFailed)
                return;

            adFailed = false;
        }

        loadInterstitialAd();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
