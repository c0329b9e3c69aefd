package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** One entry of the wallet history: a withdrawal with its transaction. */
public class XXX_WalletListItem {

    @Expose
    private String entryDate;
    @Expose
    private String isDeliverd;
    @Expose
    private String mobileNo;
    @Expose
    private String points;
    @Expose
    private String title;
    @Expose
    private String txnID;

    public String getEntryDate() {
        return entryDate;
    }

    public String getIsDeliverd() {
        return isDeliverd;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }

    public String getTxnID() {
        return txnID;
    }
}
