/*
 * Polls status every 15 seconds: each run calls OfferWallUtils.checkStatus, then reposts itself on
 * the activity's handler until that callback is removed.
 */
package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class PollingRunnable implements Runnable {

    public final PlaytimeOfferWallActivity activity;

    public PollingRunnable(PlaytimeOfferWallActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        OfferWallUtils.checkStatus(activity);
        activity.handler.postDelayed(this, 15000L);
    }
}
