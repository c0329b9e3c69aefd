package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** One withdraw option: what it pays (amount) for its points (minPoint); a null type is an ad slot. */
public class XXX_WithdrawList {

    @Expose
    private String amount;
    @Expose
    private String bgImage;
    @Expose
    private String icon;
    @Expose
    private String id;
    /**
     * Text. Parse it before comparing with the balance: a minPoint of "5000" against an
     * earningPoint of "4200" leaves the user 800 short.
     */
    @Expose
    private String minPoint;
    @Expose
    private String title;
    /**
     * Null marks an ad slot, so check it before treating the row as an option.
     */
    @Expose
    private String type;

    public String getAmount() {
        return amount;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMinPoint() {
        return minPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
