/*
 * Holds an offer wall reply. Gson maps each field to the JSON key in its @SerializedName, and the
 * nested list carries the section items.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XXX_OfferWallsResponseModel {

    /**
     * Each key string equals its field name, so renaming a field leaves the JSON mapping
     * unchanged, but editing the string changes which key is read.
     */
    @SerializedName("adFailUrl")
    private String adFailUrl;
    @SerializedName("earningPoint")
    private String earningPoint;
    @SerializedName("message")
    private String message;
    @SerializedName("offerWallsDataList")
    private List<XXX_OfferWalls_Data_List_Item> offerWallsDataList;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The list is the only field with a setter, and it is stored by reference, so later changes to
     * the caller's list show through getOfferWallsDataList.
     */
    public void setOfferWallsDataList(List<XXX_OfferWalls_Data_List_Item> offerWallsDataList) {
        this.offerWallsDataList = offerWallsDataList;
    }

    public String getStatus() {
        return status;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getUserToken() {
        return userToken;
    }

    public List<XXX_OfferWalls_Data_List_Item> getOfferWallsDataList() {

        return offerWallsDataList;

    }

    /**
     * These three fields sit below the accessors but are mapped by Gson in the same way, because
     * field order has no effect on parsing.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("tigerInApp")
    private String tigerInApp;
    @SerializedName("userToken")
    private String userToken;
}
