/*
 * Closes the dialog it was given once the ad shown before it is over. With a null dialog it does
 * nothing.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;

import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;

class DialogDismissAdListener implements XXX_AdsUtils.AdShownListener {
    public final Dialog dialog;

    public DialogDismissAdListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdShown() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
