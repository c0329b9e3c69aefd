/*
 * Step posted during the splash screen. Action 0 clears the activity's pending handler work and
 * shows the splash ad, and SplashAdListener carries on from there. Any other action continues the
 * launch at once.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.os.Handler;

import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;

public final class SplashScreenRunnable implements Runnable {
    public final int action;
    public final XXX_SplashScreen_Activity activity;

    public SplashScreenRunnable(XXX_SplashScreen_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                try {
                    Handler handler = activity.handler;
                    if (handler != null) {
                        // A null token removes every pending callback and message, so no queued
                        // step runs alongside the ad.
                        handler.removeCallbacksAndMessages(null);
                    }
                    XXX_AdsUtils.showSplashAd(activity, new SplashAdListener(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                    // The queued steps are gone, so the launch goes on from here.
                    XXX_SplashScreen_Activity.continueLaunch(activity);
                }
                break;
            default:
                XXX_SplashScreen_Activity.continueLaunch(activity);
                break;
        }
    }
}
