package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** The signed-in user of the login reply, kept as "User_Details". */
public class XXX_Users_Details {

    @Expose
    private String earningPoint;
    @Expose
    private String userId;
    @Expose
    private String userToken;

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

}
