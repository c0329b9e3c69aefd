/*
 * Click handler for a dialog on the daily-login screen. The action code fixed at construction
 * picks the ad to show. A DialogDismissAdListener wrapping the same dialog goes to the ad call, so
 * the dialog closes once the ad is over.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;
import android.view.View;

import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;

public final class DailyLoginClickListener implements View.OnClickListener {
    /**
     * Picks the ad kind in onClick; it is set once by the caller and never changes.
     */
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
        // Action 0 shows a rewarded ad, action 1 and any other value show an interstitial; each
        // closes the dialog once the ad is over.
        switch (action) {
            case 0:
                XXX_AdsUtils.showRewardedAd(activity, new DialogDismissAdListener(dialog));
                break;
            case 1:
                XXX_AdsUtils.showInterstitialAd(activity, new DialogDismissAdListener(dialog));
                break;
            default:
                XXX_AdsUtils.showInterstitialAd(activity, new DialogDismissAdListener(dialog));
                break;
        }
    }
}
