/*
 * Gson fills every field as a string from the decrypted reply: points is the amount of this
 * payment and earningPoint the balance after it, both left unparsed.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** Gson model of the scan-and-pay and payment status replies: the payment and the balance left. */
public class XXX_FinalWithdrawPointsResponseModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String earningPoint;
    /**
     * Named exactly as the reply's key; with no SerializedName here, renaming the field would stop
     * Gson from filling it.
     */
    @Expose
    private String isDeliverd;
    @Expose
    private String message;
    @Expose
    private String points;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String txnID;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getIsDeliverd() {
        return isDeliverd;
    }

    public String getMessage() {
        return message;
    }

    public String getPoints() {
        return points;
    }

    public String getStatus() {
        return status;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getTxnID() {
        return txnID;
    }

    public String getUserToken() {
        return userToken;
    }
}
