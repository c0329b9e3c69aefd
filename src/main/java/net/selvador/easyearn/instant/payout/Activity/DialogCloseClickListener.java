/*
 * Click handler that dismisses the dialog it was built with; when that dialog is null, each click
 * does nothing.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;
import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
