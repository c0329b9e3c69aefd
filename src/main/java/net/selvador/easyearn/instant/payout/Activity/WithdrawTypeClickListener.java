/*
 * Button handler on the withdraw-type dialog. When finishNow is set it closes the dialog and calls
 * XXX_CommonMethods.continueAfterDialog. Otherwise it shows a rewarded ad and hands the host
 * activity and dialog to WithdrawRedeemAdListener.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

public final class WithdrawTypeClickListener implements View.OnClickListener {
    public final XXX_WithdrawTypeList_Activity activity;
    public final boolean finishNow;
    public final Activity hostActivity;
    public final Dialog dialog;

    public WithdrawTypeClickListener(XXX_WithdrawTypeList_Activity activity, boolean finishNow, XXX_WithdrawTypeList_Activity hostActivity, Dialog dialog) {
        this.activity = activity;
        this.finishNow = finishNow;
        this.hostActivity = hostActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (finishNow) {
            // Dismiss is skipped while the host activity is finishing, but the continuation runs
            // either way.
            if (!hostActivity.isFinishing()) {
                dialog.dismiss();
            }
            XXX_CommonMethods.continueAfterDialog(activity);
        } else {
            XXX_AdsUtils.showRewardedAd(activity, new WithdrawRedeemAdListener(hostActivity, dialog));
        }
    }
}
