/*
 * Gson fills these strings and the answers list from the decrypted reply: question with answers
 * make up the ticket's thread, while ticketId and txnID name the ticket and the withdrawal it
 * belongs to.
 */
package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/** Gson model of the ticket details reply: a support ticket raised on a withdrawal and its answers. */
public class XXX_FAQModel {

    @Expose
    private String adFailUrl;
    /**
     * Null, not empty, when the reply has no answers key, since Gson leaves absent fields unset.
     */
    @Expose
    private List<String> answers;
    @Expose
    private String message;
    @Expose
    private String question;
    @Expose
    private String status;
    @Expose
    private String ticketId;
    @Expose
    private String tigerInApp;
    @Expose
    private String txnID;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public String getMessage() {
        return message;
    }

    public String getQuestion() {
        return question;
    }

    public String getStatus() {
        return status;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getTxnID() {
        return txnID;
    }

    public String getUserToken() {
        return userToken;
    }
}
