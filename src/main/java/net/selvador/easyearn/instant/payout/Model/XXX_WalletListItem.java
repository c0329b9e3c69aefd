package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/**
 * One entry of the wallet history: a withdrawal with its transaction (and the ticket raised on it),
 * a point entry (title, points, date) or a referred user (name, the points paid for them, date).
 */
public class XXX_WalletListItem {

    @Expose
    private String entryDate;
    /**
     * Gson maps fields by name, so isDeliverd and couponeCode keep the reply's spelling; renaming
     * either stops it being filled.
     */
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
    @Expose
    private String icon;
    @Expose
    private String couponeCode;
    /** "10": a scan-and-pay withdrawal, whose rows show the UPI id, the details and the ticket. */
    @Expose
    private String withdraw_type;
    /**
     * Set on withdrawals that have a ticket raised; it leads to the ticket details reply
     * (XXX_FAQModel).
     */
    @Expose
    private String raisedTicketId;
    @Expose
    private String deliveryDate;
    @Expose
    private String firstName;
    @Expose
    private String lastName;
    /**
     * Text, as sent; parse it before arithmetic.
     */
    @Expose
    private String settleAmount;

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

    public String getIcon() {
        return icon;
    }

    public String getCouponeCode() {
        return couponeCode;
    }

    public String getWithdraw_type() {
        return withdraw_type;
    }

    public String getRaisedTicketId() {
        return raisedTicketId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSettleAmount() {
        return settleAmount;
    }
}
