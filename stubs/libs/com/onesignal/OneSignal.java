/*
 * Stand-in for OneSignal push (a service that can't be had here): this install's push subscription
 * id, made once per process.
 */
package com.onesignal;

import java.util.UUID;

public class OneSignal {
    private static final User USER = new User();

    public static User getUser() {
        return USER;
    }

    public static class User {
        private final PushSubscription pushSubscription = new PushSubscription();

        public PushSubscription getPushSubscription() {
            return pushSubscription;
        }
    }

    public static class PushSubscription {
        private final String id = UUID.randomUUID().toString();

        public String getId() {
            return id;
        }
    }
}
