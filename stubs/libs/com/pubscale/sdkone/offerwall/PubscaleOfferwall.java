/* Stand-in for the PubScale offer-wall SDK's start (its service can't be had here): it keeps the user it was started for. */
package com.pubscale.sdkone.offerwall;

import android.content.Context;

public class PubscaleOfferwall {
    static String userId;

    public static void init(Context context, String userId) {
        PubscaleOfferwall.userId = userId;
    }
}
