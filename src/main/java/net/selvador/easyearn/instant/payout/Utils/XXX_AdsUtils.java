package net.selvador.easyearn.instant.payout.Utils;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

/**
 * Shows the app's ads through the ad network. Whether an ad shows or none fills, the flow goes on
 * through the listener once the ad is over.
 */
public class XXX_AdsUtils {
    /** Where the backend wants ad failures reported; every reply may set it. */
    public static String adFailUrl;

    public interface AdShownListener {
        void onAdShown();
    }

    public static void showSplashAd(Activity activity, AdShownListener listener) {
        show(activity, "APP_OPEN", listener);
    }

    public static void showInterstitialAd(Activity activity, AdShownListener listener) {
        show(activity, "INTERSTITIAL", listener);
    }

    /** The interstitial from the other placement the backend can pick. */
    public static void showAlternateInterstitialAd(Activity activity, AdShownListener listener) {
        // The same format string as showInterstitialAd, so both calls ask for the same kind of ad.
        show(activity, "INTERSTITIAL", listener);
    }

    public static void showRewardedAd(Activity activity, AdShownListener listener) {
        show(activity, "REWARDED", listener);
    }

    /** A null listener: nothing waits for the ad. */
    private static void show(Activity activity, String format, AdShownListener listener) {
        // In this listener, only a failed load calls the caller back.
        AppLovinSdk.showAd(activity, format, new AppLovinSdk.AdListener() {
            @Override
            public void onAdLoadFailed(String error) {
                // Without this call, the caller's flow would wait forever when no ad fills.
                if (listener != null) listener.onAdShown();
            }
        });
    }
}
