/*
 * Drives withdrawals through real activities under Robolectric. Each test first signs a user in
 * and claims a 10-point daily bonus, then fills the pay form and confirms in its dialog. One test
 * runs the full path: type, option, payment, success dialog and the details screen. Others check
 * that a locked option shows a lock and a toast instead of a redeem dialog, that a double tap on
 * "Pay now" takes points once, and that a 50-point option is refused with the balance left at 10.
 * Shared helpers build the form, fill it and build the option JSON.
 */
package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.time.Duration;

import net.selvador.easyearn.instant.payout.Activity.XXX_DailyLogin_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_ScanAndPayDetails_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_ScanAndPay_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_TaskList_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_WithdrawTypeList_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_WithdrawTypes_Activity;
import net.selvador.easyearn.instant.payout.Async.XXX_Save_DailyLogin_Async;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends BackendTestBase {

    /** Signs in and claims the first daily bonus: 10 points. */
    static void signInWith10Points(String email) throws Exception {
        signedIn(email);
        XXX_DailyLogin_Activity daily = Robolectric.buildActivity(XXX_DailyLogin_Activity.class).setup().get();
        // The save is started only after the daily screen's adapter exists. The wait after it
        // keeps the test from moving on before earned points read "10".
        waitFor(() -> daily.adapter != null);
        new XXX_Save_DailyLogin_Async(daily, "1", "10");
        waitFor(() -> prefs().getEarnedPoints().equals("10"));
    }

    static XXX_ScanAndPay_Activity openForm(Intent intent) {
        return Robolectric.buildActivity(XXX_ScanAndPay_Activity.class, intent).setup().get();
    }

    /** Fills the form, submits and taps "Pay now" the given times at once. */
    static void pay(XXX_ScanAndPay_Activity form, int taps) {
        ((EditText) form.findViewById(R.id.etMobile)).setText("ann@upi");
        // Lets main-thread work posted up to one second ahead run after the UPI id is typed and
        // before submit is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.submitButton.performClick();
        View payNow = ShadowDialog.getLatestDialog().findViewById(R.id.btnPayNow);
        // The clicks run back to back with no looper idling between them, so taps of 2 acts as a
        // double tap on the confirm dialog's button.
        for (int i = 0; i < taps; i++) payNow.performClick();
    }

    static Intent option(String id, String minPoint) {
        // Builds the option JSON by plain concatenation; for example, option("11", "5") gives
        // {"id":"11","minPoint":"5","type":"1"}. Values are not escaped.
        return new Intent().putExtra("WithdrawOption", "{\"id\":\"" + id + "\",\"minPoint\":\"" + minPoint + "\",\"type\":\"1\"}");
    }

    @Test
    public void pickPaySettleAndOpenDetails() throws Exception {
        signInWith10Points("wanda@example.com");
        XXX_WithdrawTypes_Activity types = Robolectric.buildActivity(XXX_WithdrawTypes_Activity.class).setup().get();
        waitFor(() -> types.adapter != null);
        LottieAnimationView background = row(types.rvList, 1).findViewById(R.id.ivLottieView);
        waitFor(() -> background.getComposition() != null);
        row(types.rvList, 0).performClick();
        // The intent the types screen started on the click becomes the list screen's intent, so
        // the chosen type reaches it.
        XXX_WithdrawTypeList_Activity list = Robolectric.buildActivity(XXX_WithdrawTypeList_Activity.class,
                shadowOf(types).getNextStartedActivity()).setup().get();
        waitFor(() -> list.adapter != null);
        assertEquals("Rs 1", ((TextView) row(list.rvList, 0).findViewById(R.id.tvAmount)).getText().toString());
        row(list.rvList, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRedeem).performClick();
        XXX_ScanAndPay_Activity form = openForm(shadowOf(list).getNextStartedActivity());
        pay(form, 1);
        // The first status check finds the payment on its way; the next one, settled.
        waitFor(() -> form.tvPaymentProgress.getText().toString().equals("Payment in progress"));
        // The balance drops from 10 to 5 while the payment still shows as in progress. So the
        // option's points are taken when the payment starts, before it settles.
        assertEquals("5", prefs().getEarnedPoints());
        waitFor(() -> form.successDialog != null);
        assertEquals("Payment successful", ((TextView) form.successDialog.findViewById(R.id.tvSuccessMessage)).getText().toString());
        // The transaction id shown on success opens the details screen. That screen must show the
        // same id and the "ann@upi" id typed in pay().
        String txnId = ((TextView) form.successDialog.findViewById(R.id.tvTransactionIdSuccess)).getText().toString();
        form.successDialog.findViewById(R.id.btnContinue).performClick();
        assertEquals(XXX_TaskList_Activity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        XXX_ScanAndPayDetails_Activity details = Robolectric.buildActivity(XXX_ScanAndPayDetails_Activity.class,
                new Intent().putExtra("txnID", txnId)).setup().get();
        TextView shownId = details.findViewById(R.id.tvTransactionIdSS);
        // The details arrive after setup, so the test waits until the id view has text.
        waitFor(() -> shownId.length() > 0);
        assertEquals(txnId, shownId.getText().toString());
        assertEquals("ann@upi", ((TextView) details.findViewById(R.id.tvUpiIdSS)).getText().toString());
    }

    @Test
    public void lockedOptionCannotBePicked() throws Exception {
        signInWith10Points("xena@example.com");
        XXX_WithdrawTypeList_Activity list = Robolectric.buildActivity(XXX_WithdrawTypeList_Activity.class,
                new Intent().putExtra("withdrawTypeId", "1")).setup().get();
        waitFor(() -> list.adapter != null);
        // With 10 points, row 1 shows its lock overlay. Clicking it must give a toast naming the
        // 50 points needed, and the latest dialog must have no redeem button.
        View locked = row(list.rvList, 1);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.ll_lockScreen).getVisibility());
        locked.performClick();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnRedeem));
        assertEquals("You need at least 50 points for UPI", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doubleTapSubmitsOnce() throws Exception {
        signInWith10Points("yara@example.com");
        XXX_ScanAndPay_Activity form = openForm(option("11", "5"));
        // Option "11" costs 5 of the 10 points. A second accepted tap would leave 0, so a final
        // balance of "5" proves one submission.
        pay(form, 2);
        waitFor(() -> form.successDialog != null);
        assertEquals("5", prefs().getEarnedPoints());
    }

    @Test
    public void tooFewPointsIsRefusedAndTheBalanceStays() throws Exception {
        signInWith10Points("zoe@example.com");
        // A minimum of 50 against 10 points is refused with an alert naming both numbers. The
        // balance stays "10" and the submit button stays visible.
        XXX_ScanAndPay_Activity form = openForm(option("12", "50"));
        pay(form, 1);
        assertEquals("You need 50 points for this withdrawal; you have 10.", alert());
        assertEquals("10", prefs().getEarnedPoints());
        assertEquals(View.VISIBLE, form.submitButton.getVisibility());
    }
}
