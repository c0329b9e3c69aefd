package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.MainActivity;
import net.selvador.easyearn.instant.payout.Activity.XXX_DailyLogin_Activity;
import net.selvador.easyearn.instant.payout.Model.XXX_Daily_Bonus_Data_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DailyLoginTest extends BackendTestBase {

    /**
     * Signs in, opens the screen, and waits until the adapter is set, because only then can the
     * day rows be read.
     */
    private XXX_DailyLogin_Activity openDays(String email) throws Exception {
        signedIn(email);
        XXX_DailyLogin_Activity activity = Robolectric.buildActivity(XXX_DailyLogin_Activity.class).setup().get();
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    /**
     * A day counts as locked when its row shows the ll_lockMain overlay. row lays the list out
     * first so that the row exists.
     */
    private static boolean locked(XXX_DailyLogin_Activity activity, int position) {
        return row(activity.rvDailyLoginList, position).findViewById(R.id.ll_lockMain).getVisibility() == View.VISIBLE;
    }

    /**
     * A day counts as highlighted when its points text uses the bg_bit color.
     */
    private static boolean highlighted(XXX_DailyLogin_Activity activity, int position) {
        return ((TextView) row(activity.rvDailyLoginList, position).findViewById(R.id.tvPoints)).getCurrentTextColor() == activity.getColor(R.color.bg_bit);
    }

    @Test
    public void daysShowWhatIsOpenAndLocked() throws Exception {
        XXX_DailyLogin_Activity activity = openDays("dan@example.com");
        // There are seven days. Day 1, at position 0, pays 10 and is open and highlighted. Day 2
        // is locked and plain.
        assertEquals(7, activity.adapter.getItemCount());
        assertEquals("10", ((TextView) row(activity.rvDailyLoginList, 0).findViewById(R.id.tvPoints)).getText().toString());
        assertFalse(locked(activity, 0));
        assertTrue(highlighted(activity, 0));
        assertTrue(locked(activity, 1));
        assertFalse(highlighted(activity, 1));
    }

    @Test
    public void todaysBonusIsClaimedOnce() throws Exception {
        XXX_DailyLogin_Activity activity = openDays("eve@example.com");
        // Tapping the open day sends the claim. The test then waits for a dialog whose
        // tvWinningPoints view exists, since an earlier dialog may lack it.
        row(activity.rvDailyLoginList, 0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvWinningPoints) != null);
        TextView bonus = ShadowDialog.getLatestDialog().findViewById(R.id.tvWinningPoints);
        // Robolectric reports no window as visible, so the coin animation (which plays once shown) is shown by hand.
        ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.animation_view)).getDrawable().setVisible(true, false);
        // The points text fills in only after the animation has been made visible, so this wait
        // must come after the line above.
        waitFor(() -> bonus.length() > 0);
        assertEquals("10", bonus.getText().toString());
        // Once the stored EarnedPoints is emptied, home must still show 10, so the value it shows
        // cannot come only from that emptied preference.
        prefs().putString("EarnedPoints", "");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> home.tvEarnedPoints.length() > 0);
        assertEquals("10", home.tvEarnedPoints.getText().toString());
        // After the claim, day 1 loses its highlight and day 2 stays locked.
        assertFalse(highlighted(activity, 0));
        assertTrue(locked(activity, 1));

        // Tapping day 2 after today's claim brings up the already-claimed alert, and the stored
        // points stay at 10.
        row(activity.rvDailyLoginList, 1).performClick();
        assertEquals("You have already claimed today's bonus. Come back tomorrow!", alert());
        assertEquals("10", prefs().getEarnedPoints());
    }

    @Test
    public void bonusDialogButtonsCloseIt() throws Exception {
        XXX_DailyLogin_Activity activity = openDays("fay@example.com");
        // A saved-bonus reply built from JSON, which lets the dialog be shown again and again
        // without another request.
        XXX_Daily_Bonus_Data_Model saved = new Gson().fromJson("{\"status\":\"1\",\"claimedDay\":\"1\",\"todayClaimed\":\"1\"}", XXX_Daily_Bonus_Data_Model.class);
        // For each of the four buttons in turn, the dialog is shown again from the same reply, and
        // tapping that button must dismiss it.
        for (int button : new int[]{R.id.lWatch, R.id.btnOk, R.id.btnNotNow, R.id.ivClose}) {
            activity.onDailyBonusSaved(saved);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
