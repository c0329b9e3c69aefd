package net.selvador.easyearn.instant.payout.Activity;

import android.app.Activity;
import android.app.Dialog;

import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * Once the rewarded ad is over: closes the confirm dialog (unless the host is finishing) and goes
 * on to the payment form, as the dialog's other redeem button does at once.
 */
class WithdrawRedeemAdListener implements XXX_AdsUtils.AdShownListener {
    public final Activity hostActivity;
    public final Dialog dialog;

    public WithdrawRedeemAdListener(Activity hostActivity, Dialog dialog) {
        this.hostActivity = hostActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onAdShown() {
        // The dialog is dismissed only while the host is not finishing.
        if (!this.hostActivity.isFinishing()) {
            this.dialog.dismiss();
        }
        // Runs whether or not the dialog was dismissed.
        XXX_CommonMethods.continueAfterDialog(this.hostActivity);
    }
}
