/*
 * Holds the withdraw types reply as Gson reads it: data lists the XXX_WithdrawType entries, and
 * status, message, adFailUrl, tigerInApp and userToken travel with it.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/** Gson model of the withdraw types reply. */
public class XXX_WithdrawTypeResponseModel {

    @Expose
    private String adFailUrl;
    @Expose
    private List<XXX_WithdrawType> data;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    /**
     * Null, not empty, when the reply leaves out data, since Gson keeps a missing field's default.
     */
    public List<XXX_WithdrawType> getData() {
        return data;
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
