/*
 * Stand-in for OneSignal's event before a push shows (OneSignal push can't be had here): the push,
 * and preventDefault for an app that shows it itself.
 */
package com.onesignal.notifications;

public interface INotificationWillDisplayEvent {
    INotification getNotification();

    void preventDefault();
}
