/*
 * Stand-in for OneSignal's notifications manager (OneSignal push can't be had here): the app's push
 * listeners.
 */
package com.onesignal.notifications;

public interface INotificationsManager {
    void addForegroundLifecycleListener(INotificationLifecycleListener listener);
}
