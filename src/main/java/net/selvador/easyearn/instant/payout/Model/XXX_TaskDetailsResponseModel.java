/*
 * Gson fills it from the decrypted task details reply: title and points describe the task, points
 * staying text, and footSteps lists its steps in the order of the reply's array, one
 * XXX_TaskOfferFootSteps string each.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/** Gson model of the task details reply: the task and its steps. */
public class XXX_TaskDetailsResponseModel {

    @Expose
    private String adFailUrl;
    /**
     * Null when the reply has no footSteps key; an empty array gives an empty list.
     */
    @Expose
    private List<XXX_TaskOfferFootSteps> footSteps;
    @Expose
    private String message;
    @Expose
    private String points;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String title;
    /** The offer's link, shared with the user's referral code. */
    @Expose
    private String url;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public List<XXX_TaskOfferFootSteps> getFootSteps() {
        return footSteps;
    }

    public String getMessage() {
        return message;
    }

    public String getPoints() {
        return points;
    }

    public String getStatus() {
        return status;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserToken() {
        return userToken;
    }

}
