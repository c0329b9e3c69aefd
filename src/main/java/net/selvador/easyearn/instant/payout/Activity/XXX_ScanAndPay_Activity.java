/*
 * Runs a withdrawal in three stages. onCreate parses the option from the "WithdrawOption" JSON
 * extra and shows its title, amount and cost. The submit button opens a confirm dialog whose pay
 * and not-now buttons use ScanAndPayClickListener with modes 0 and 1. onScanAndPayResponse handles
 * the answer: on status "1" it stores the new balance and starts XXX_CheckScanAndPayStatus_Async,
 * otherwise it restores the form. updatePaymentStatus handles each status answer, asking again
 * after two seconds until the payment is delivered, and then shows successDialog.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.valmenex.DialogDismissListener;

import net.selvador.easyearn.instant.payout.Async.XXX_CheckScanAndPayStatus_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_FinalWithdrawPointsResponseModel;
import net.selvador.easyearn.instant.payout.Model.XXX_WithdrawList;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

/**
 * The payment form for the withdraw option in the "WithdrawOption" extra: submit asks to confirm
 * (ScanAndPayClickListener sends it), then the payment's status is checked until it settles.
 */
public class XXX_ScanAndPay_Activity extends AppCompatActivity {
    public TextView primaryText, secondaryText, tvPaymentProgress;
    public EditText primaryInput, secondaryInput;
    /** The option's id and its points, sent with the form. */
    public int primaryValue, secondaryValue;
    public Button submitButton;
    /**
     * A refusal shows formLayout again and hides progressLayout; loaderView is hidden only once
     * delivery is confirmed.
     */
    public View formLayout, loaderView, progressLayout;
    public boolean isSubmitting;
    public long lastClickTime;
    /** Shown once the payment has settled; its btnContinue goes on to the tasks. */
    public Dialog successDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_scan_and_pay);
        XXX_WithdrawList option = new Gson().fromJson(getIntent().getStringExtra("WithdrawOption"), XXX_WithdrawList.class);
        primaryText = findViewById(R.id.lblUpi);
        primaryInput = findViewById(R.id.etMobile);
        secondaryText = findViewById(R.id.lblNote);
        secondaryInput = findViewById(R.id.etNote);
        submitButton = findViewById(R.id.btnSubmit);
        formLayout = findViewById(R.id.layoutPayment);
        loaderView = findViewById(R.id.progressBarPay);
        progressLayout = findViewById(R.id.layoutPaymentProgress);
        tvPaymentProgress = findViewById(R.id.tvPaymentProgress);
        // Both values go through Integer.parseInt, so a non-numeric id or minimum throws here and
        // the screen fails to open. A missing extra makes Gson return null, so option is null.
        primaryValue = Integer.parseInt(option.getId());
        secondaryValue = Integer.parseInt(option.getMinPoint());
        ((TextView) findViewById(R.id.tvTitle)).setText(option.getTitle() + " (" + option.getAmount() + ")");
        ((TextView) findViewById(R.id.tvPointsDeduction)).setText(option.getMinPoint() + " points will be taken");
        // Submitting never sends the request directly; it always goes through the confirm dialog
        // first.
        submitButton.setOnClickListener(v -> showConfirmDialog());
    }

    void showConfirmDialog() {
        Dialog dialog = new Dialog(this, R.style.UploadDialog);
        dialog.setContentView(R.layout.popup_confirm_payment);
        ((TextView) dialog.findViewById(R.id.tvUpiId)).setText(primaryInput.getText());
        // The two action buttons share one listener class and differ only in the mode argument, 0
        // for pay now and 1 for not now.
        dialog.findViewById(R.id.btnPayNow).setOnClickListener(new ScanAndPayClickListener(this, dialog, 0));
        dialog.findViewById(R.id.btnNotNow).setOnClickListener(new ScanAndPayClickListener(this, dialog, 1));
        // Cancel and the close icon only dismiss the dialog.
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener(dialog));
        dialog.findViewById(R.id.ivClose).setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }

    public void onScanAndPayResponse(XXX_FinalWithdrawPointsResponseModel model) {
        // Only status "1" counts as accepted. The status must not be null, because equals is
        // called on it.
        if (model.getStatus().equals("1")) {
            // The balance the server returns is stored under "EarnedPoints" as soon as the request
            // is accepted, before delivery is confirmed.
            XXX_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
            tvPaymentProgress.setText(model.getMessage());
            // Starts the first status check for this transaction id; every later check is
            // scheduled from updatePaymentStatus.
            new XXX_CheckScanAndPayStatus_Async(this, model.getTxnID());
            // The return keeps the refusal steps below from running on success.
            return;
        }
        // Refused: the form comes back as it was.
        for (EditText input : new EditText[]{primaryInput, secondaryInput}) {
            // Both inputs become editable and focusable by touch again, so the user can correct
            // them and submit again.
            input.setEnabled(true);
            input.setFocusableInTouchMode(true);
        }
        // The submit button and the form come back into view and the progress area is hidden.
        submitButton.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        // The server's message is shown in an alert titled with the app name.
        XXX_CommonMethods.showAlertDialog(this, getString(R.string.app_name), model.getMessage(), false);
    }

    public void updatePaymentStatus(XXX_FinalWithdrawPointsResponseModel model) {
        // The message is shown on every answer, whether pending, failed or delivered.
        tvPaymentProgress.setText(model.getMessage());
        // A status other than "1" ends the polling: the message stays on screen and no further
        // check is scheduled.
        if (!model.getStatus().equals("1")) return;
        // Only "0" counts as not yet delivered; any other value is treated as delivered.
        if (model.getIsDeliverd().equals("0")) {
            // Still on its way: asks again shortly.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Each check runs 2000 ms after the previous answer. isFinishing skips it once the
                // screen is closing, which also ends the chain.
                if (!isFinishing()) new XXX_CheckScanAndPayStatus_Async(this, model.getTxnID());
            }, 2000);
            return;
        }
        loaderView.setVisibility(View.GONE);
        // The dialog shows the message, the transaction id and the points taken, so 500 appears as
        // "500 points taken".
        successDialog = new Dialog(this, R.style.UploadDialog);
        successDialog.setContentView(R.layout.xxx_dialog_notify_success);
        ((TextView) successDialog.findViewById(R.id.tvSuccessMessage)).setText(model.getMessage());
        ((TextView) successDialog.findViewById(R.id.tvTransactionIdSuccess)).setText(model.getTxnID());
        ((TextView) successDialog.findViewById(R.id.tvPointsDeductedSuccess)).setText(model.getPoints() + " points taken");
        successDialog.findViewById(R.id.btnContinue).setOnClickListener(new DialogActionClickListener(this, this, successDialog));
        successDialog.show();
    }
}
