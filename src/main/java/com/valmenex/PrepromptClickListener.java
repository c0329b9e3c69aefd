/*
 * Dialog button listener that routes each click to one of two static methods of
 * AlertDialogPrepromptForAndroidSettings. Selector 0 calls a and any other value calls b, and each
 * gets the callback, the dialog and the clicked button index.
 */
package com.valmenex;

import android.content.DialogInterface;

import com.onesignal.core.internal.permissions.AlertDialogPrepromptForAndroidSettings;

public final class PrepromptClickListener implements DialogInterface.OnClickListener {

    public final int selector;
    public final AlertDialogPrepromptForAndroidSettings.Callback callback;

    public PrepromptClickListener(AlertDialogPrepromptForAndroidSettings.Callback callback, int selector){
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (selector){
            case 0:
                AlertDialogPrepromptForAndroidSettings.a(callback, dialogInterface, i);
                break;
            default:
                AlertDialogPrepromptForAndroidSettings.b(callback, dialogInterface, i);
                break;
        }
    }
    
}
