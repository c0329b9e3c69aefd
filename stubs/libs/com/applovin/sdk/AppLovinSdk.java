/*
 * Stand-in for the AppLovin ad network (an ad service that can't be had here): it has no ad to
 * fill, so every request reports that no ad loaded.
 */
package com.applovin.sdk;

import android.app.Activity;

public class AppLovinSdk {
    public interface AdListener {
        void onAdLoadFailed(String error);
    }

    public static void showAd(Activity activity, String adFormat, AdListener listener) {
        listener.onAdLoadFailed("no fill");
    }
}
