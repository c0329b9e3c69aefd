package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson model of the point history and payment details replies. A history reply carries one page of
 * its type: walletList (withdrawals, referral points) or data (referred users), with the page
 * numbers, and on the refer history the note and the promo parts (tiles like the offer-wall ones).
 */
public class XXX_PointHistoryModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String userToken;
    /**
     * Only one of walletList and data is filled, depending on the history type; the other stays
     * null.
     */
    @Expose
    private List<XXX_WalletListItem> walletList;
    @Expose
    private List<XXX_WalletListItem> data;
    @Expose
    private String earningPoint;
    /**
     * A number, while currentPage is text: with currentPage "2" and totalPage 3, one more page
     * remains. Parse currentPage before comparing.
     */
    @Expose
    private long totalPage;
    @Expose
    private String currentPage;
    /**
     * A text flag, not a boolean.
     */
    @Expose
    private String isShowInterstitial;
    @Expose
    private String homeNote;
    /**
     * Sent only on the refer history; null on the other types.
     */
    @Expose
    private XXX_OfferWalls_Data_Item topAds;
    @Expose
    private XXX_OfferWalls_Data_Item miniAds;

    public String getAdFailUrl() {
        return adFailUrl;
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

    public List<XXX_WalletListItem> getWalletList() {
        return walletList;
    }

    public List<XXX_WalletListItem> getData() {
        return data;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public long getTotalPage() {
        return totalPage;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getIsShowInterstitial() {
        return isShowInterstitial;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public XXX_OfferWalls_Data_Item getTopAds() {
        return topAds;
    }

    public XXX_OfferWalls_Data_Item getMiniAds() {
        return miniAds;
    }
}
