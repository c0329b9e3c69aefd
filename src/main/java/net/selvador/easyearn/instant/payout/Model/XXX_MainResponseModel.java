package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * Gson model of the home data and wallet replies; the splash keeps the home data as "HomeData".
 */
public class XXX_MainResponseModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String earningPoint;
    @Expose
    private String isShowMelrafen;
    @Expose
    private String isShowPlaytimeSDK;
    @Expose
    private String isShowPubScale;
    @Expose
    private String message;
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

}
