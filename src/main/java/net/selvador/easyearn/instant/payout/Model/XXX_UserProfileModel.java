/*
 * Gson nests the user's details in userDetails, an XXX_Users_Details, beside the usual status,
 * message, ad-fail URL and token fields.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** Gson model of the profile reply: the signed-in user's details, kept as "User_Details". */
public class XXX_UserProfileModel {

    @Expose
    private String adFailUrl;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private XXX_Users_Details userDetails;
    /**
     * The reply-level token; userDetails carries its own userToken too.
     */
    @Expose
    private String userToken;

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

    public XXX_Users_Details getUserDetails() {
        return userDetails;
    }

    public String getUserToken() {
        return userToken;
    }

}
