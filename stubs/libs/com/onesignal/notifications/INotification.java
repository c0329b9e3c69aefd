/*
 * Stand-in for OneSignal's received push (OneSignal push can't be had here): its title, body, big
 * picture and the sender's additional data.
 */
package com.onesignal.notifications;

import org.json.JSONObject;

public interface INotification {
    String getTitle();

    String getBody();

    String getBigPicture();

    JSONObject getAdditionalData();
}
