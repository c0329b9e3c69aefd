/*
 * Stand-in for OneSignal push (a service that can't be had here): this install's push subscription
 * id, made once per process; the app's push listeners, and deliverPush, which hands a push to them
 * as OneSignal's service does when one arrives (no default notification is drawn).
 */
package com.onesignal;

import com.onesignal.notifications.INotification;
import com.onesignal.notifications.INotificationLifecycleListener;
import com.onesignal.notifications.INotificationWillDisplayEvent;
import com.onesignal.notifications.INotificationsManager;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class OneSignal {
    private static final User USER = new User();
    private static final List<INotificationLifecycleListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static User getUser() {
        return USER;
    }

    public static INotificationsManager getNotifications() {
        // Listeners can only be added, never removed, unlike OneSignal's manager, which can also
        // remove one.
        return LISTENERS::add;
    }

    /** A push arrives: each listener is told of it before it would show. */
    public static void deliverPush(String title, String body, String bigPicture, JSONObject additionalData) {
        INotification push = new INotification() {
            public String getTitle() {
                return title;
            }

            public String getBody() {
                return body;
            }

            public String getBigPicture() {
                return bigPicture;
            }

            public JSONObject getAdditionalData() {
                return additionalData;
            }
        };
        // The copy-on-write list lets a listener be added while a push is being handed out. That
        // listener is told only from the next push on.
        for (INotificationLifecycleListener listener : LISTENERS) {
            listener.onWillDisplay(new INotificationWillDisplayEvent() {
                public INotification getNotification() {
                    return push;
                }

                // This does nothing, since no notification is drawn here either way. In OneSignal
                // it keeps the push from showing.
                public void preventDefault() {
                }
            });
        }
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
