package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;

import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;

/**
 * Closes the bonus dialog once the rewarded ad is over; a null dialog is skipped.
 */
class XXX_DailyLogin_Activity$10 implements XXX_AdsUtils.AdShownListener {
    public final Dialog dialog;

    public XXX_DailyLogin_Activity$10(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdShown() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
