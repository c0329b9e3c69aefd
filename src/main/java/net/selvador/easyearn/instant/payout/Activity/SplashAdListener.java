package net.selvador.easyearn.instant.payout.Activity;

import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;

/**
 * Goes on with the launch once the splash ad is over, or when none filled.
 */
class SplashAdListener implements XXX_AdsUtils.AdShownListener {
    public final XXX_SplashScreen_Activity activity;

    public SplashAdListener(XXX_SplashScreen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShown() {
        // Each call continues the launch, so the ad code must report exactly once per splash.
        XXX_SplashScreen_Activity.continueLaunch(this.activity);
    }
}
