package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;
import android.view.View;

import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;

/**
 * Routes a dialog button click to one of three ad flows; the action code picks which flow runs.
 */
public final class DailyLoginClickListener implements View.OnClickListener {
    public final int action;
    public final XXX_DailyLogin_Activity activity;
    public final Dialog dialog;

    public DailyLoginClickListener(XXX_DailyLogin_Activity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 shows a rewarded ad, action 1 and any other value show an interstitial, each
        // with its own completion callback.
        switch (action) {
            case 0:
                final int stateCode = XXX_DailyLogin_Activity.stateCode;
                final Dialog dialog = this.dialog;
                final XXX_DailyLogin_Activity activity = this.activity;
                // The getClass call only forces a null check, so a null activity throws here
                // before any ad is requested.
                activity.getClass();
                XXX_AdsUtils.showRewardedAd(activity, new XXX_DailyLogin_Activity$10(dialog));
                break;
            case 1:
                final int stateCode2 = XXX_DailyLogin_Activity.stateCode;
                final Dialog dialog2 = this.dialog;
                final XXX_DailyLogin_Activity activity2 = this.activity;
                activity2.getClass();
                XXX_AdsUtils.showInterstitialAd(activity2, new XXX_DailyLogin_Activity$6(dialog2));
                break;
            default:
                final int stateCode3 = XXX_DailyLogin_Activity.stateCode;
                final Dialog dialog3 = this.dialog;
                final XXX_DailyLogin_Activity activity3 = this.activity;
                activity3.getClass();
                XXX_AdsUtils.showInterstitialAd(activity3, new XXX_DailyLogin_Activity$7(dialog3));
                break;
        }
    }
}
