package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;

import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;

/**
 * Same as the other ad listener: closes the dialog after the ad shows, and does nothing when the
 * dialog is null.
 */
class XXX_DailyLogin_Activity$7 implements XXX_AdsUtils.AdShownListener {
    public final Dialog dialog;

    public XXX_DailyLogin_Activity$7(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdShown() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
