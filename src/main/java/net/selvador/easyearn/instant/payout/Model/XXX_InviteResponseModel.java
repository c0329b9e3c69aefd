package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** Gson model of the invite and share replies. */
public class XXX_InviteResponseModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String message;
    /** The link to share; it carries the user's referral code. */
    @Expose
    private String shareUrl;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    /** Not in the reply: the share request's type, set by the request. */
    private String type;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getShareUrl() {
        return shareUrl;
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

    public void setType(String type) {
        this.type = type;
    }

}
