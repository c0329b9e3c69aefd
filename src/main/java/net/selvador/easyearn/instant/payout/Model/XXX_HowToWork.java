/*
 * Gson fills both strings from one entry of XXX_InviteResponseModel's howToWork list; a missing
 * key leaves its field null.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** One how-it-works step of the refer screen. */
public class XXX_HowToWork {

    @Expose
    private String description;
    @Expose
    private String title;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

}
