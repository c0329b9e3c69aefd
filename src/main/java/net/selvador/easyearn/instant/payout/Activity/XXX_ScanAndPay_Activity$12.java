package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;

import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;

/**
 * Closes the payment confirm dialog once the interstitial is over; a null dialog is skipped.
 */
class XXX_ScanAndPay_Activity$12 implements XXX_AdsUtils.AdShownListener {
    public final Dialog dialog;

    public XXX_ScanAndPay_Activity$12(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdShown() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
