/* Stand-in for the Playtime offer-wall SDK's start (its service can't be had here): there is nothing to start. */
package com.valmenex;

import android.content.Context;

public class PlaytimeSDK {
    public static void init(Context context, String userId) {
    }
}
