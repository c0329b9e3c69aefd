package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/** Gson model of the giveaway replies: the icon row and the giveaways, or the code a claim got and the new balance. */
public class XXX_GiveAwayModel {

    @Expose
    private String adFailUrl;
    /** The claimed giveaway's code. */
    @Expose
    private String couponCode;
    /**
     * The balance after a claim, as text.
     */
    @Expose
    private String earningPoint;
    /**
     * Each giveaway is a home item, so its code arrives in that item's couponCode.
     */
    @Expose
    private List<XXX_Home_Data_Item> giveawayList;
    @Expose
    private List<XXX_IconListItem> iconList;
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
     * Set on a claim reply; null on the list reply.
     */
    public String getCouponCode() {
        return couponCode;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public List<XXX_Home_Data_Item> getGiveawayList() {
        return giveawayList;
    }

    public List<XXX_IconListItem> getIconList() {
        return iconList;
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
