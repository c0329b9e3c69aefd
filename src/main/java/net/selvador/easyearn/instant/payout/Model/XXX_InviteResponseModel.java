package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/** Gson model of the refer reply (the user's referral code and link, the share text and image, the steps) and of the task share reply (its referral link). */
public class XXX_InviteResponseModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String earningPoint;
    @Expose
    private List<XXX_HowToWork> howToWork;
    @Expose
    private String message;
    /**
     * The code a new user enters at sign-in; see XXX_Request_Model.referralCode.
     */
    @Expose
    private String referralCode;
    @Expose
    private String referralLink;
    /**
     * The image shared along with shareMessage.
     */
    @Expose
    private String shareImage;
    @Expose
    private String shareMessage;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    /** How many users signed up with the referral code. */
    @Expose
    private String totalReferrals;
    /** Not in the reply: the share request's type, set by the request. */
    private String type;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public List<XXX_HowToWork> getHowToWork() {
        return howToWork;
    }

    public String getMessage() {
        return message;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    /**
     * Text; parse it before using it as a count.
     */
    public String getTotalReferrals() {
        return totalReferrals;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setType(String type) {
        this.type = type;
    }
}
