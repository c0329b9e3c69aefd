/*
 * Click handler for the scan-and-pay dialog. Action 0 submits the form, and any other value shows
 * an interstitial that closes the dialog when it ends. Submission reads and writes the activity's
 * fields directly: the last-click time, both inputs, the submit button, the form, loader and
 * progress views, and the isSubmitting flag.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import net.selvador.easyearn.instant.payout.Async.XXX_ScanAndPay_Async;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

public final class ScanAndPayClickListener implements View.OnClickListener {
    public final int action;
    public final XXX_ScanAndPay_Activity activity;
    public final Dialog dialog;

    public ScanAndPayClickListener(XXX_ScanAndPay_Activity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Ignore clicks within one second of the previous one.
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                    // The time is stored before the network check, so a click made while offline
                    // still blocks clicks for the next second.
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    if (XXX_CommonMethods.isNetworkAvailable(activity)) {
                        dialog.dismiss();
                        // Both inputs are disabled and made unfocusable before sending, so the
                        // values sent can't be edited while the request runs.
                        activity.primaryInput.setEnabled(false);
                        activity.primaryInput.setFocusable(false);
                        activity.primaryInput.invalidate();
                        activity.secondaryInput.setEnabled(false);
                        activity.secondaryInput.setFocusable(false);
                        activity.secondaryInput.invalidate();
                        // INVISIBLE keeps the form's space in the layout.
                        activity.submitButton.setVisibility(View.GONE);
                        activity.formLayout.setVisibility(View.INVISIBLE);
                        activity.loaderView.setVisibility(View.VISIBLE);
                        activity.loaderView.invalidate();
                        activity.progressLayout.setVisibility(View.VISIBLE);
                        activity.isSubmitting = true;
                        // Each entry is sent as its trimmed label, its trimmed input and its
                        // stored value as a string; the new object is not kept here.
                        new XXX_ScanAndPay_Async(activity, activity.primaryText.getText().toString().trim(), activity.primaryInput.getText().toString().trim(), String.valueOf(activity.primaryValue), activity.secondaryText.getText().toString().trim(), activity.secondaryInput.getText().toString().trim(), String.valueOf(activity.secondaryValue));
                    } else {
                        XXX_CommonMethods.toastmsg(activity, "No internet connection");
                    }
                    break;
                }
                // Reached for a click within the one-second window, which does nothing.
                break;
            default:
                XXX_AdsUtils.showInterstitialAd(activity, new DialogDismissAdListener(dialog));
                break;
        }
    }
}
