/*
 * Both fields are strings that Gson fills from one entry of XXX_Daily_Bonus_Data_Model's data
 * list; any number parsing is left to the caller.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** One day of the daily login bonus. */
public class XXX_Daily_Bonus_Item {

    @Expose
    private String day_id;
    @Expose
    private String day_points;

    public String getDay_id() {
        return day_id;
    }

    public String getDay_points() {
        return day_points;
    }

}
