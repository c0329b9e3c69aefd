package com.valmenex;

import android.net.Uri;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import net.selvador.easyearn.instant.payout.Controller.XXX_ApplicationController;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

public class OfferWallUtils {

    /**
     * The Playtime wall's status check: starts the SDK for the signed-in user when it has none yet
     * (the app starts it at sign-in only), loads the wall page for that user the first time and
     * refreshes it after that, so the playtime counted so far shows.
     */
    public static void checkStatus(PlaytimeOfferWallActivity activity) {
        if (XXX_CommonMethods.isStringNullOrEmpty(PlaytimeSDK.userId)) {
            XXX_ApplicationController.InitializeSDK();
        }
        if (activity.webView.getUrl() == null) {
            activity.webView.loadUrl(Uri.parse(activity.getIntent().getStringExtra("URL")).buildUpon()
                    .appendQueryParameter("userid", PlaytimeSDK.userId).toString());
        } else {
            activity.webView.reload();
        }
    }
}
