/*
 * Covers the points history screens: withdrawal rows with their expand, details and ticket
 * actions; the refer history tabs, each with two pages and a once-a-day mini ad; the empty states;
 * and sign-out when the token has expired. The data is produced through the app itself, using the
 * WithdrawTest helpers for a withdrawal and SignInTest.signIn for referred friends, so each check
 * reads back what the backend recorded. bottomTwiceThenViewAgain drives paging by scrolling a
 * tab's NestedScrollView to its bottom.
 */
package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import net.selvador.easyearn.instant.payout.Activity.XXX_ContactSupport_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_PointsHistory_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_ReferPointsHistory_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_ReferUser_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_ScanAndPay_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SignIn_Activity;
import net.selvador.easyearn.instant.payout.Fragment.XXX_ReferPointsHistory_Fragments;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsHistoryTest extends BackendTestBase {

    @Test
    public void withdrawalShowsItsStatusDetailsAndTicket() throws Exception {
        // A withdrawal is made and awaited until its success dialog exists, so the history has
        // exactly one withdrawal to list.
        WithdrawTest.signInWith10Points("pia@example.com");
        XXX_ScanAndPay_Activity form = WithdrawTest.openForm(WithdrawTest.option("11", "5"));
        WithdrawTest.pay(form, 1);
        waitFor(() -> form.successDialog != null);
        XXX_PointsHistory_Activity history = Robolectric.buildActivity(XXX_PointsHistory_Activity.class).setup().get();
        // Both lists are awaited because each loads separately; the single point entry is the
        // daily login bonus checked further down.
        waitFor(() -> history.withdrawals.size() == 1 && history.pointFragment.history.size() == 1);
        View row = row(history.rvList, 0);
        assertEquals("UPI Rs 1", text(row, R.id.txtTitle));
        assertEquals("Success", text(row, R.id.txtStatus));
        assertEquals("Raise a Ticket", text(row, R.id.tvRaiseATicket));
        // Tapping the arrow expands the row's detail section.
        row.findViewById(R.id.ivArrow).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.relativeCenter).getVisibility());
        // A row bound again, as when recycled, starts collapsed.
        history.rvList.getAdapter().onBindViewHolder(history.rvList.getChildViewHolder(row), 0);
        assertEquals(View.GONE, row.findViewById(R.id.relativeCenter).getVisibility());
        assertEquals("Daily login bonus: day 1", text(row(history.pointFragment.historyList, 0), R.id.txtTitle));

        // See details passes the withdrawal's txnID to the next screen as an extra.
        row.findViewById(R.id.tvSeeDetails).performClick();
        assertEquals(history.withdrawals.get(0).getTxnID(), shadowOf(history).getNextStartedActivity().getStringExtra("txnID"));
        row.findViewById(R.id.tvRaiseATicket).performClick();
        // The support screen is built from the intent that the ticket tap started, and it then
        // loads a reply.
        XXX_ContactSupport_Activity support = Robolectric.buildActivity(XXX_ContactSupport_Activity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        TextView reply = support.findViewById(R.id.tvReply);
        waitFor(() -> reply.length() > 0);
        // The reply is split on blank lines and only the second part is compared, so any heading
        // before the first blank line is ignored.
        assertEquals("The payment was delivered to ann@upi.", reply.getText().toString().split("\n\n")[1]);
    }

    @Test
    public void referTabsFillByTypePageOnScrollAndShowTheMiniAdOncePerDay() throws Exception {
        signedIn("rex@example.com");
        XXX_ReferUser_Activity refer = Robolectric.buildActivity(XXX_ReferUser_Activity.class).setup().get();
        waitFor(() -> refer.model != null);
        // Six friends each sign in with this user's referral code, and each one is awaited until
        // its sign-in screen finishes; six referrals fill two pages, as totalPages == 2 shows
        // below.
        for (int i = 1; i <= 6; i++) waitFor(SignInTest.signIn("friend" + i + "@example.com", refer.model.getReferralCode())::isFinishing);
        // Signing in again is needed because each friend's sign-in replaced the stored session.
        signedIn("rex@example.com");
        refer.findViewById(R.id.ivHistory).performClick();
        XXX_ReferPointsHistory_Activity activity = Robolectric.buildActivity(XXX_ReferPointsHistory_Activity.class,
                shadowOf(refer).getNextStartedActivity()).setup().get();
        XXX_ReferPointsHistory_Fragments points = activity.adapter.pointsFragment;
        // Both tabs are awaited because each fragment loads its own first page.
        waitFor(() -> points.totalPages == 2 && activity.adapter.userFragment.totalPages == 2);
        // The newest referral, friend6, is expected in row 0.
        assertEquals("Referral bonus: friend6@example.com joined", text(row(points.historyList, 0), R.id.txtTitle));
        assertEquals("100 Points", text(row(activity.adapter.userFragment.historyList, 0), R.id.txtSettleAmt));
        // On the first visit of the day the mini ad shows and today's date is stored under
        // pointHistoryMiniAdShownDate2; the screen opened later finds that date and keeps the ad
        // hidden.
        assertEquals(View.VISIBLE, points.rootView.findViewById(R.id.layoutMiniAd).getVisibility());
        assertEquals(XXX_CommonMethods.getCurrentDate(), prefs().getString("pointHistoryMiniAdShownDate2"));

        bottomTwiceThenViewAgain(points, points.rootView);
        // Reaching the bottom twice still fetched only one more page, and making the view again
        // kept six items without duplicates.
        assertEquals(2, points.currentPage);
        assertEquals(6, points.items.size());
        bottomTwiceThenViewAgain(activity.adapter.userFragment, activity.adapter.userFragment.rootView);
        assertEquals(6, activity.adapter.userFragment.items.size());

        // This screen is built without the history intent; only its points tab's initialization is
        // awaited before the ad check.
        XXX_ReferPointsHistory_Activity again = Robolectric.buildActivity(XXX_ReferPointsHistory_Activity.class).setup().get();
        waitFor(() -> again.adapter.pointsFragment.initialized);
        assertEquals(View.GONE, again.adapter.pointsFragment.rootView.findViewById(R.id.layoutMiniAd).getVisibility());
    }

    /** Reaches the tab's bottom twice before its next page arrives, then makes its view again, as going back to it does. */
    private static void bottomTwiceThenViewAgain(Fragment tab, View root) throws InterruptedException {
        // The cast requires the tab's root view to be the scroll view itself.
        NestedScrollView scroll = (NestedScrollView) root;
        // Measuring and laying out at 1080 by 300 makes the content taller than the viewport;
        // without a layout, scrollTo has no scroll range and stays at zero.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 300);
        // The bottom offset is the content height minus the viewport, so 900 pixels of content
        // gives 600.
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - 300;
        scroll.scrollTo(0, bottom);
        // Stepping one pixel off the bottom and back reaches it a second time before the page
        // reply comes in.
        scroll.scrollTo(0, bottom - 1);
        scroll.scrollTo(0, bottom);
        waitForReplies();
        // onViewCreated runs again on the same root, as happens when returning to the tab.
        tab.onViewCreated(root, null);
        waitForReplies();
    }

    @Test
    public void emptyHistoryShowsNoData() throws Exception {
        WithdrawTest.signInWith10Points("ned@example.com");
        XXX_PointsHistory_Activity points = Robolectric.buildActivity(XXX_PointsHistory_Activity.class).setup().get();
        // Each noDataView follows its own list: for this account the withdrawal list is empty
        // while the point list holds one entry.
        waitFor(() -> points.noDataView.getVisibility() == View.VISIBLE && points.pointFragment.history.size() == 1);
        assertEquals(View.GONE, points.pointFragment.noDataView.getVisibility());
        signedIn("nia@example.com");
        XXX_PointsHistory_Activity history = Robolectric.buildActivity(XXX_PointsHistory_Activity.class).setup().get();
        waitFor(() -> history.noDataView.getVisibility() == View.VISIBLE && history.pointFragment.noDataView.getVisibility() == View.VISIBLE);
        // A user with no referrals shows the empty view in the refer user tab.
        XXX_ReferPointsHistory_Activity refer = Robolectric.buildActivity(XXX_ReferPointsHistory_Activity.class).setup().get();
        waitFor(() -> refer.adapter.userFragment.noDataView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void expiredSessionSignsOut() throws Exception {
        signedIn("old@example.com");
        // Replacing the token after signing in leaves isLogin true alongside a token the backend
        // rejects.
        prefs().putString("userToken", "expired");
        XXX_PointsHistory_Activity history = Robolectric.buildActivity(XXX_PointsHistory_Activity.class).setup().get();
        waitFor(history::isFinishing);
        // The first reply that is refused ends the activity and starts sign-in.
        assertEquals(XXX_SignIn_Activity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // The wallet point history's reply ends it too.
        waitFor(() -> shadowOf(history).peekNextStartedActivity() != null);
        // After both replies, the login flag has been cleared.
        assertFalse(prefs().getBoolean("isLogin"));
    }
}
