/*
 * Shows the receipt for one withdrawal. onCreate starts XXX_PaymentDetails_Async with the "txnID"
 * extra, and setData writes the response message and the first wallet entry's title, points,
 * mobile number, transaction id and date into the receipt views.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.selvador.easyearn.instant.payout.Async.XXX_PaymentDetails_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_PointHistoryModel;
import net.selvador.easyearn.instant.payout.Model.XXX_WalletListItem;
import net.selvador.easyearn.instant.payout.R;

/** One withdrawal's details, for the transaction id in the "txnID" extra. */
public class XXX_ScanAndPayDetails_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_scan_and_pay_details);
        // A missing "txnID" extra reaches the request as null, since getStringExtra returns null
        // for an absent key.
        new XXX_PaymentDetails_Async(this, getIntent().getStringExtra("txnID"));
    }

    /**
     * Points get a suffix when shown, so 500 appears as "500 points".
     */
    public void setData(XXX_PointHistoryModel model) {
        // Only the first entry is read, and an empty wallet list makes get(0) throw.
        XXX_WalletListItem payment = model.getWalletList().get(0);
        ((TextView) findViewById(R.id.tvSuccessMessageSS)).setText(model.getMessage());
        ((TextView) findViewById(R.id.tvNameSS)).setText(payment.getTitle());
        ((TextView) findViewById(R.id.tvAmountSS)).setText(payment.getPoints() + " points");
        ((TextView) findViewById(R.id.tvUpiIdSS)).setText(payment.getMobileNo());
        ((TextView) findViewById(R.id.tvTransactionIdSS)).setText(payment.getTxnID());
        ((TextView) findViewById(R.id.tvTransactionDateSS)).setText(payment.getEntryDate());
    }
}
