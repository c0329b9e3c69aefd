/*
 * Holds the wallet point history reply as Gson fills it: status and message, the entries in
 * pointHistory, and the extra values sent alongside them (adFailUrl, earningPoint, tigerInApp,
 * userToken). When Gson is built to require @Expose, only the marked fields are read. The getters
 * only read.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/** Gson model of the wallet point history reply: every entry that earned the user points. */
public class XXX_WalletPointHistoryModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String earningPoint;
    @Expose
    private String message;
    @Expose
    private List<XXX_WalletListItem> pointHistory;
    @Expose
    private String status;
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

    /**
     * Null, not an empty list, when the reply has no pointHistory key, because Gson leaves a
     * missing field at its default.
     */
    public List<XXX_WalletListItem> getPointHistory() {
        return pointHistory;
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
