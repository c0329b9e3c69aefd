/*
 * Stand-in for Firebase In-App Messaging (Google's service, which can't be had here): an event
 * the backend names is logged; no campaign is shown.
 */
package com.google.firebase.inappmessaging;

import android.util.Log;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void triggerEvent(String eventName) {
        Log.i("InAppMessaging", "event " + eventName);
    }
}
