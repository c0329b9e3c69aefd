/*
 * View click listener that ignores which view was clicked and always dismisses the single Dialog
 * given to its constructor.
 */
package com.valmenex;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog it was made for. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
