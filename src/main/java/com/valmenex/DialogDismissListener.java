package com.valmenex;

import android.app.Dialog;
import android.view.View;

import net.selvador.easyearn.instant.payout.Activity.XXX_ScanAndPay_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_WithdrawTypeList_Activity;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * Every selector ends in dialog.dismiss(); the cases differ only in which static field they read
 * first.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int selector;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0:
                dialog.dismiss();
                break;
            case 1: {
                // Reads the static field only for its side effect; the value is unused, so cases 1
                // through 6 and the default act the same apart from the class they load.
                int position = XXX_ScanAndPay_Activity.position;
                dialog.dismiss();
                break;
            }
            case 2: {
                int position = XXX_ScanAndPay_Activity.position;
                dialog.dismiss();
                break;
            }
            case 3: {
                int position = XXX_WithdrawTypeList_Activity.position;
                dialog.dismiss();
                break;
            }
            case 4: {
                // Touches the isEnabled flag without using it, so values 4, 5 and above behave
                // alike.
                boolean enabled = XXX_CommonMethods.isEnabled;
                dialog.dismiss();
                break;
            }
            case 5: {
                boolean enabled = XXX_CommonMethods.isEnabled;
                dialog.dismiss();
                break;
            }
            default: {
                boolean enabled = XXX_CommonMethods.isEnabled;
                dialog.dismiss();
                break;
            }
        }
    }
}
