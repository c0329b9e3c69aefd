/*
 * Holds a login reply as plain data. Gson fills the fields from JSON, and the getters and setters
 * read or replace them without checks, so any field can be null when the reply leaves it out.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

public class XXX_Login_Response_Model {

    @Expose
    private String adFailUrl;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private XXX_Users_Details userDetails;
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

    public XXX_Users_Details getUserDetails() {
        return userDetails;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAdFailUrl(String adFailUrl) {
        this.adFailUrl = adFailUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserDetails(XXX_Users_Details userDetails) {
        this.userDetails = userDetails;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
