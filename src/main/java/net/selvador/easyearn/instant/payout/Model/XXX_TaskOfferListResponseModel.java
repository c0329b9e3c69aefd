/*
 * Gson fills data with the task rows, each an XXX_Home_Data_Item like the home lists' entries,
 * beside status, message and the balance as text.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/** Gson model of the task offer list reply. */
public class XXX_TaskOfferListResponseModel {

    @Expose
    private String adFailUrl;
    /**
     * Null when the reply has no data key; an empty array gives an empty list.
     */
    @Expose
    private List<XXX_Home_Data_Item> data;
    @Expose
    private String earningPoint;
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

    public List<XXX_Home_Data_Item> getData() {
        return data;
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
