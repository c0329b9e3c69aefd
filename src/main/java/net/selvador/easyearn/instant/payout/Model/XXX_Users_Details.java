/*
 * Gson fills these strings from the user object of the login and profile replies.
 * XXX_GetWalletPointHistory_Async builds its request from the userId and userToken it reads from
 * XXX_SharedPrefs under the same names.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** The signed-in user of the login and profile replies, kept as "User_Details". */
public class XXX_Users_Details {

    /**
     * The balance as text, not a number.
     */
    @Expose
    private String earningPoint;
    @Expose
    private String userId;
    @Expose
    private String userToken;
    @Expose
    private String firstName;
    @Expose
    private String lastName;
    @Expose
    private String emailId;
    @Expose
    private String profileImage;

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getProfileImage() {
        return profileImage;
    }

}
