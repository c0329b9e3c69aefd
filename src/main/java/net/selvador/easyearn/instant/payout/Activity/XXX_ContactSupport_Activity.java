/*
 * Starts an asynchronous load of the ticket named by the intent's "ticketId" extra, giving it this
 * activity. displayFaq is the method that fills the title, question and replies.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.selvador.easyearn.instant.payout.Async.XXX_GetTicketDetails_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_FAQModel;
import net.selvador.easyearn.instant.payout.R;

/** Support: the ticket in the "ticketId" extra, raised on a withdrawal, with the answers to it. */
public class XXX_ContactSupport_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_contact_support);
        new XXX_GetTicketDetails_Async(this, getIntent().getStringExtra("ticketId"));
    }

    /**
     * The title reads "Ticket <ticketId> on <txnID>". Answers are joined with a blank line between
     * them; for example, two answers A and B become "A\n\nB".
     */
    public void displayFaq(XXX_FAQModel model) {
        ((TextView) findViewById(R.id.tvTitle)).setText("Ticket " + model.getTicketId() + " on " + model.getTxnID());
        ((TextView) findViewById(R.id.tvDescription)).setText(model.getQuestion());
        ((TextView) findViewById(R.id.tvReply)).setText(TextUtils.join("\n\n", model.getAnswers()));
    }
}
