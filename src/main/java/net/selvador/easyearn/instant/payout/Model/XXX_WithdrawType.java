package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** One withdraw type (UPI, wallet, ...); a null type is an ad slot. */
public class XXX_WithdrawType {

    @Expose
    private String background;
    @Expose
    private String id;
    /**
     * Null marks an ad slot, so check it before reading id or background.
     */
    @Expose
    private String type;

    public String getBackground() {
        return background;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
