/*
 * Tests home (MainActivity) as built from the home data that the splash stores. It covers each
 * list's item count, sample texts, which screen a tap opens, and how each row's views follow its
 * item: Lottie or image art, the new label, points and the separator. home() signs in, runs the
 * splash until HomeData is stored, and then builds home. The helpers lay a list out and read one
 * row. The last part binds XXX_QuickTasksAdapter directly to hand-made items.
 */
package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import net.selvador.easyearn.instant.payout.Activity.MainActivity;
import net.selvador.easyearn.instant.payout.Activity.XXX_GiveAway_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_ImagePuzzle_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_OfferWallsActivity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SplashScreen_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_TaskDetails_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_WithdrawTypes_Activity;
import net.selvador.easyearn.instant.payout.Adapter.XXX_QuickTasksAdapter;
import net.selvador.easyearn.instant.payout.Model.XXX_Home_Data_Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeListsTest extends BackendTestBase {

    /** Signed in, the splash stores the backend's home data, then home opens. */
    private static MainActivity home() throws Exception {
        signedIn("lia@example.com");
        // The splash is built only to fetch and store HomeData. Since getString returns "" for a
        // missing key, the wait ends once real data has been saved.
        Robolectric.buildActivity(XXX_SplashScreen_Activity.class).setup();
        waitFor(() -> !prefs().getString("HomeData").isEmpty());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Finds the list by id on home and returns one of its laid-out rows.
     */
    private static View row(MainActivity main, int list, int position) {
        return row((RecyclerView) main.findViewById(list), position);
    }

    private static boolean shows(View row, int view) {
        return row.findViewById(view).getVisibility() == View.VISIBLE;
    }

    /**
     * Pops the next started Intent, so each call checks the result of one tap, in order.
     */
    private static String opened(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsTheBackendsListsAndATapOpensTheItemsScreen() throws Exception {
        MainActivity main = home();
        // Each pair is a list id and the number of items the backend's home data gives that list.
        int[][] counts = {{R.id.rvSlider, 2}, {R.id.rvIconlist, 3}, {R.id.rvHomeOfferList, 2}, {R.id.rvList, 2}, {R.id.rvTaskList, 3}, {R.id.rvGiveawayCodeList, 2}};
        for (int[] list : counts) assertEquals(list[1], ((RecyclerView) main.findViewById(list[0])).getAdapter().getItemCount());
        assertEquals("Invite friends, earn more", ((TextView) row(main, R.id.rvSlider, 1).findViewById(R.id.txtLable)).getText().toString());
        assertEquals("150", ((TextView) row(main, R.id.rvList, 0).findViewById(R.id.txtRuppes)).getText().toString());
        assertEquals("EASY2024", ((TextView) row(main, R.id.rvGiveawayCodeList, 1).findViewById(R.id.tvGiveawayCode)).getText().toString());
        // The latest dialog is home's bottom sheet. Picking its first item must close the sheet
        // and open the offer walls.
        Dialog sheet = ShadowDialog.getLatestDialog();
        row((RecyclerView) sheet.findViewById(R.id.rvHomeBottomList), 0).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(XXX_OfferWallsActivity.class.getName(), opened(main));
        row(main, R.id.rvIconlist, 2).performClick();
        assertEquals(XXX_WithdrawTypes_Activity.class.getName(), opened(main));
        // Task row 1 opens the puzzle, and offer row 1 opens details for task "2".
        row(main, R.id.rvTaskList, 1).performClick();
        assertEquals(XXX_ImagePuzzle_Activity.class.getName(), opened(main));
        row(main, R.id.rvList, 1).performClick();
        Intent task = shadowOf(main).getNextStartedActivity();
        assertEquals(XXX_TaskDetails_Activity.class.getName(), task.getComponent().getClassName());
        assertEquals("2", task.getStringExtra("taskId"));
        // Tapping giveaway row 1 and tapping the code inside row 0 both open the giveaway screen.
        row(main, R.id.rvGiveawayCodeList, 1).performClick();
        assertEquals(XXX_GiveAway_Activity.class.getName(), opened(main));
        row(main, R.id.rvGiveawayCodeList, 0).findViewById(R.id.tvGiveawayCode).performClick();
        assertEquals(XXX_GiveAway_Activity.class.getName(), opened(main));
    }

    @Test
    public void rowsFollowTheirItemsArtNewLabelPointsAndPlace() throws Exception {
        MainActivity main = home();
        // Row 0 has a .json url (Lottie), row 1 an image url.
        int[][] lists = {{R.id.rvSlider, R.id.ivLottieView, R.id.ivBanner}, {R.id.rvIconlist, R.id.ivLottie, R.id.ivIcon},
                {R.id.rvHomeOfferList, R.id.ivLottie, R.id.ivIcon}, {R.id.rvTaskList, R.id.ivLottie, R.id.ivIcon}};
        for (int[] list : lists) {
            // In each list, row 0 must show only its Lottie view and row 1 only its image view.
            assertTrue(shows(row(main, list[0], 0), list[1]) && !shows(row(main, list[0], 0), list[2]));
            assertTrue(!shows(row(main, list[0], 1), list[1]) && shows(row(main, list[0], 1), list[2]));
        }
        LottieAnimationView coin = row(main, R.id.rvSlider, 0).findViewById(R.id.ivLottieView);
        // Waits until the slider's Lottie view has loaded its composition.
        waitFor(() -> coin.getComposition() != null);
        // Only the first offer row shows the new label. In the task list, row 0 has no points
        // block and row 1 has one, and the separator shows on row 1 but not on row 2, the last
        // row.
        assertTrue(shows(row(main, R.id.rvList, 0), R.id.lNew));
        assertFalse(shows(row(main, R.id.rvList, 1), R.id.lNew));
        assertFalse(shows(row(main, R.id.rvTaskList, 0), R.id.layoutPoints));
        assertTrue(shows(row(main, R.id.rvTaskList, 1), R.id.layoutPoints));
        assertTrue(shows(row(main, R.id.rvTaskList, 1), R.id.sep));
        assertFalse(shows(row(main, R.id.rvTaskList, 2), R.id.sep));

        // One quick-task row bound in turn to a task without an icon, one with, and a last one without points.
        String icon = "\"icon\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mMQTT2AFTEMLQkAgcpOgbqvsccAAAAASUVORK5CYII=\"";
        // Item 0 has points and no icon, item 1 has points and an icon, and item 2 has an icon but
        // no points.
        List<XXX_Home_Data_Item> tasks = Arrays.asList(new Gson().fromJson("[{\"points\":\"5\"},{\"points\":\"5\"," + icon + "},{" + icon + "}]", XXX_Home_Data_Item[].class));
        // The click handler does nothing because only the binding is checked.
        XXX_QuickTasksAdapter adapter = new XXX_QuickTasksAdapter(tasks, main, position -> { });
        // One holder is rebound to each item in turn, so every bind must set each view's
        // visibility itself rather than keep what the previous item left.
        XXX_QuickTasksAdapter.SavedHolder holder = adapter.onCreateViewHolder(main.findViewById(R.id.rvTaskList), 0);
        adapter.onBindViewHolder(holder, 0);
        // Item 0 has no icon, so the icon block is hidden.
        assertFalse(shows(holder.itemView, R.id.layoutIcon));
        adapter.onBindViewHolder(holder, 1);
        assertTrue(shows(holder.itemView, R.id.layoutIcon) && shows(holder.itemView, R.id.sep));
        adapter.onBindViewHolder(holder, 2);
        // Item 2 has no points, so both the points block and the separator are hidden, even though
        // item 1 had just shown them on this holder.
        assertFalse(shows(holder.itemView, R.id.layoutPoints) || shows(holder.itemView, R.id.sep));
    }
}
