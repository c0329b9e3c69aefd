package com.valmenex;

import android.net.Uri;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

public class OfferWallUtils {

    /**
     * The Playtime wall's status check: loads the wall page for the signed-in user the first time and
     * refreshes it after that, so the playtime counted so far shows.
     */
    public static void checkStatus(PlaytimeOfferWallActivity activity) {
        // A null URL means no page has loaded yet, so the first check builds the wall address with
        // the user id; later checks only reload.
        if (activity.webView.getUrl() == null) {
            activity.webView.loadUrl(Uri.parse(activity.getIntent().getStringExtra("URL")).buildUpon()
                    .appendQueryParameter("userid", XXX_SharedPrefs.getInstance().getString("userId")).toString());
        } else {
            activity.webView.reload();
        }
    }
}
