package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** One icon of the giveaway screen's row, and the story it opens. */
public class XXX_IconListItem {

    /**
     * The text of the story the icon opens.
     */
    @Expose
    private String description;
    @Expose
    private String icon;
    /** "1" to make the icon blink. */
    @Expose
    private String isBlink;
    @Expose
    private String title;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Only "1" blinks; any other value, null included, leaves the icon still.
     */
    public String getIsBlink() {
        return isBlink;
    }

    public String getTitle() {
        return title;
    }

}
