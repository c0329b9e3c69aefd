/* Stand-in for the Playtime offer-wall SDK's start (its service can't be had here): it keeps the user it was started for. */
package com.valmenex;

import android.content.Context;

public class PlaytimeSDK {
    static String userId;

    public static void init(Context context, String userId) {
        PlaytimeSDK.userId = userId;
    }
}
