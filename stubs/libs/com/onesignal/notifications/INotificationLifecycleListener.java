/*
 * Stand-in for OneSignal's push listener (OneSignal push can't be had here): told of each push before
 * it shows.
 */
package com.onesignal.notifications;

public interface INotificationLifecycleListener {
    void onWillDisplay(INotificationWillDisplayEvent event);
}
