package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** One tile or row of the home lists and the task list. */
public class XXX_Home_Data_Item {

    @Expose
    private String description;
    /** An icon path containing ".json" is a Lottie animation. */
    @Expose
    private String icon;
    @Expose
    private String id;
    /** "0" hides the points. */
    @Expose
    private String points;
    @Expose
    private String title;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }

}
