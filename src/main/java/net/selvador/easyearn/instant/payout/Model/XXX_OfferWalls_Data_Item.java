/*
 * Describes one offer entry as read-only data. Gson fills the string fields, and the class has
 * getters but no setters, so values get in through parsing rather than through code.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

public class XXX_OfferWalls_Data_Item {

    @Expose
    private String icon;
    @Expose
    private String id;
    @Expose
    private String image;
    @Expose
    private String jsonImage;
    @Expose
    private String lable;
    @Expose
    private String points;
    @Expose
    private String screenNo;
    @Expose
    private String taskId;
    @Expose
    private String title;
    @Expose
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getJsonImage() {
        return jsonImage;
    }

    public String getLable() {
        return lable;
    }

    public String getPoints() {
        return points;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

}
