package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/** Gson model of the daily login replies: the days, how far the user has claimed, and the balance. */
public class XXX_Daily_Bonus_Data_Model {

    @Expose
    private String adFailUrl;
    /** The last day id claimed; "0" before any claim. */
    @Expose
    private String claimedDay;
    /**
     * Day ids are compared with claimedDay as numbers: with claimedDay "3", the days with ids 1 to
     * 3 count as claimed. Compared as text, "10" would sort before "3".
     */
    @Expose
    private List<XXX_Daily_Bonus_Item> data;
    @Expose
    private String earningPoint;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    /** "1" once today's bonus is taken. */
    @Expose
    private String todayClaimed;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getClaimedDay() {
        return claimedDay;
    }

    public List<XXX_Daily_Bonus_Item> getData() {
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

    public String getTodayClaimed() {
        return todayClaimed;
    }

    public String getUserToken() {
        return userToken;
    }

}
