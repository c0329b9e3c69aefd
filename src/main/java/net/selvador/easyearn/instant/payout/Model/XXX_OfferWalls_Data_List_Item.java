/*
 * Describes one offer wall section that can nest. data holds flat offer entries, and gridData
 * holds further sections of this same type, so a tree of any depth can be parsed. Fields are only
 * read through getters.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class XXX_OfferWalls_Data_List_Item {

    /**
     * A count kept as text, so callers that use it as a number must parse it and guard against
     * null, zero or non-numeric values.
     */
    @Expose
    private String columnCount;
    @Expose
    private List<XXX_OfferWalls_Data_Item> data;
    /**
     * A list of this same type: Gson builds each level recursively, and code walking it should
     * stop where gridData is null or empty.
     */
    @Expose
    private List<XXX_OfferWalls_Data_List_Item> gridData;
    @Expose
    private String icon;
    @Expose
    private String id;
    @Expose
    private String image;
    @Expose
    private String screenNo;
    @Expose
    private String taskId;
    @Expose
    private String title;
    /**
     * A free string. Nothing here ties its value to whether data or gridData is filled, so either
     * list may be null.
     */
    @Expose
    private String type;
    @Expose
    private String url;

    public String getColumnCount() {
        return columnCount;
    }

    public List<XXX_OfferWalls_Data_Item> getData() {
        return data;
    }

    public List<XXX_OfferWalls_Data_List_Item> getGridData() {
        return gridData;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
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

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

}
