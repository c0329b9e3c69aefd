package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** One tile or row of the home lists and the task list; the giveaway screen's codes are such items too. */
public class XXX_Home_Data_Item {

    /** The claim button's label; empty hides the button. */
    @Expose
    private String btnName;
    /**
     * Filled on the giveaway screen's code items.
     */
    @Expose
    private String couponCode;
    @Expose
    private String description;
    /** An icon path containing ".json" is a Lottie animation. */
    @Expose
    private String icon;
    @Expose
    private String id;
    /**
     * Checked before image: when it is set, the Lottie art is shown and image is not.
     */
    @Expose
    private String jsonImage;
    /** "0" hides the points. */
    @Expose
    private String points;
    @Expose
    private String title;

    public String getBtnName() {
        return btnName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getJsonImage() {
        return jsonImage;
    }

    /**
     * Compared as text, so "0" hides the points and "00" does not.
     */
    public String getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }

    /** The home lists' art: a JSON image (Lottie) wins over the plain image. */
    @Expose
    private String image;
    /**
     * Gson matches fields by name, so lable and isNewLable keep the reply's spelling; renaming
     * either stops it being filled.
     */
    @Expose
    private String lable;
    /** "1" shows the new label. */
    @Expose
    private String isNewLable;
    /** What a tap opens, through XXX_CommonMethods.redirectScreen. */
    @Expose
    private String screenNo;
    @Expose
    private String url;
    @Expose
    private String taskId;

    public String getImage() {
        return image;
    }

    public String getLable() {
        return lable;
    }

    public String getIsNewLable() {
        return isNewLable;
    }

    /**
     * Text, handed as it is to XXX_CommonMethods.redirectScreen.
     */
    public String getScreenNo() {
        return screenNo;
    }

    public String getUrl() {
        return url;
    }

    public String getTaskId() {
        return taskId;
    }

}
