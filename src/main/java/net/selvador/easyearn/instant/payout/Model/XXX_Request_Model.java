/*
 * Every field starts as an empty string, so a field whose setter is never called reads back as ""
 * rather than null. The setters store what they get, null included, which replaces that default.
 */
package net.selvador.easyearn.instant.payout.Model;

/** The sign-in request, filled from the Google/Firebase profile and the referral code field. */
public class XXX_Request_Model {

    /**
     * Has a setter but no getter in this class.
     */
    private String captchaToken = "";
    private String emailId = "";
    private String firstName = "";
    private String lastName = "";
    private String profileImage = "";
    private String referralCode = "";

    /**
     * Returns "" until setEmailId is called.
     */
    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

}
