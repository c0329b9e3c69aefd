/*
 * Gson fills the status fields, the links, three offer-wall flags and the home screen's lists from
 * the decrypted reply. Each flag is a string and sits beside the matching start method in
 * XXX_ApplicationController: initMelrafen, InitializeSDK and initPubScale. Every list getter
 * returns the very list Gson built, so a caller that changes it changes this model; a list whose
 * key is absent stays null.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson model of the home data and wallet replies; the splash keeps the home data as "HomeData".
 */
public class XXX_MainResponseModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String earningPoint;
    /**
     * One of three text flags, one per offer-wall SDK; the value that switches an SDK on is left
     * to the caller to compare.
     */
    @Expose
    private String isShowMelrafen;
    @Expose
    private String isShowPlaytimeSDK;
    @Expose
    private String isShowPubScale;
    @Expose
    private String message;
    /**
     * Both links are kept as received; this class does not check them.
     */
    @Expose
    private String privacyPolicy;
    @Expose
    private String status;
    @Expose
    private String termsConditionUrl;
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

    public String getIsShowMelrafen() {
        return isShowMelrafen;
    }

    public String getIsShowPlaytimeSDK() {
        return isShowPlaytimeSDK;
    }

    public String getIsShowPubScale() {
        return isShowPubScale;
    }

    public String getMessage() {
        return message;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getStatus() {
        return status;
    }

    public String getTermsConditionUrl() {
        return termsConditionUrl;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getUserToken() {
        return userToken;
    }

    /** The home screen's lists. */
    @Expose
    private List<XXX_Home_Data_Item> earnGrid;
    @Expose
    private List<XXX_Home_Data_Item> homeOffer;
    @Expose
    private List<XXX_Home_Data_Item> homeSingleSlider;
    @Expose
    private List<XXX_Home_Data_Item> homeHorizontalTask;
    @Expose
    private List<XXX_Home_Data_Item> quickTasks;
    /**
     * Unlike the lists above, its entries are XXX_OfferWalls_Data_Item rather than
     * XXX_Home_Data_Item.
     */
    @Expose
    private List<XXX_OfferWalls_Data_Item> homeBottomSheet;
    /**
     * Plain code strings, not items.
     */
    @Expose
    private List<String> homeGiveawayCodes;

    public List<XXX_Home_Data_Item> getEarnGrid() {
        return earnGrid;
    }

    public List<XXX_Home_Data_Item> getHomeOffer() {
        return homeOffer;
    }

    public List<XXX_Home_Data_Item> getHomeSingleSlider() {
        return homeSingleSlider;
    }

    public List<XXX_Home_Data_Item> getHomeHorizontalTask() {
        return homeHorizontalTask;
    }

    public List<XXX_Home_Data_Item> getQuickTasks() {
        return quickTasks;
    }

    public List<XXX_OfferWalls_Data_Item> getHomeBottomSheet() {
        return homeBottomSheet;
    }

    public List<String> getHomeGiveawayCodes() {
        return homeGiveawayCodes;
    }

}
