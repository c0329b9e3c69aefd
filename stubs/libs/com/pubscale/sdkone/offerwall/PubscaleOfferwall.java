/* Stand-in for the PubScale offer-wall SDK's start (its service can't be had here): there is nothing to start. */
package com.pubscale.sdkone.offerwall;

import android.content.Context;

public class PubscaleOfferwall {
    public static void init(Context context, String userId) {
    }
}
