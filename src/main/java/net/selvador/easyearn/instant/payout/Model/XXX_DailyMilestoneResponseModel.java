/*
 * Gson fills every field from the decrypted reply as a string, so status and earningPoint stay
 * text and any numeric use is up to the caller; a key missing from the reply leaves its field
 * null.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** Gson model of a plain action reply (account deletion): its status, message and the balance. */
public class XXX_DailyMilestoneResponseModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String earningPoint;
    @Expose
    private String message;
    @Expose
    private String status;
    /**
     * In XXX_GetWalletPointHistory_Async the same field of a reply is passed to
     * FirebaseInAppMessaging.triggerEvent when not empty.
     */
    @Expose
    private String tigerInApp;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getUserToken() {
        return userToken;
    }

}
