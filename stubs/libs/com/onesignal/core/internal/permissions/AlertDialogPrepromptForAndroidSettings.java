/*
 * Stand-in for OneSignal's settings preprompt dialog (OneSignal push can't be had here, reached only
 * through com.valmenex.PrepromptClickListener): its buttons accept or decline.
 */
package com.onesignal.core.internal.permissions;

import android.content.DialogInterface;

public class AlertDialogPrepromptForAndroidSettings {
    public interface Callback {
        void onAccept();

        void onDecline();
    }

    public static void a(Callback callback, DialogInterface dialog, int which) {
        callback.onAccept();
    }

    public static void b(Callback callback, DialogInterface dialog, int which) {
        callback.onDecline();
    }
}
