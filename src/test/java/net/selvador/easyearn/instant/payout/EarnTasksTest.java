package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import net.selvador.easyearn.instant.payout.Activity.XXX_ImagePuzzle_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_OfferWallsActivity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SignIn_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_TaskDetails_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_TaskList_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Async.XXX_SavePuzzle_Async;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EarnTasksTest extends BackendTestBase {

    /**
     * Opens details for the id and waits until either the steps list has an adapter or an alert is
     * up, so it returns both for a known task and for a refused one.
     */
    private static XXX_TaskDetails_Activity details(String taskId) throws Exception {
        XXX_TaskDetails_Activity activity = Robolectric.buildActivity(XXX_TaskDetails_Activity.class,
                new Intent().putExtra("taskId", taskId)).setup().get();
        waitFor(() -> activity.rvFootSteps.getAdapter() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        return activity;
    }

    @Test
    public void taskListShowsOffersAndOpensOne() throws Exception {
        signedIn("gus@example.com");
        XXX_TaskList_Activity activity = Robolectric.buildActivity(XXX_TaskList_Activity.class).setup().get();
        waitFor(() -> activity.rvTaskList.getAdapter() != null);
        // The backend's list has two tasks, and the first is Install Word Hunt for 150 points.
        assertEquals(2, activity.rvTaskList.getAdapter().getItemCount());
        View first = row(activity.rvTaskList, 0);
        assertEquals("Install Word Hunt", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("150", ((TextView) first.findViewById(R.id.tvPoints)).getText().toString());
        // Tapping the second row starts details with that task's id as a String extra, "2".
        row(activity.rvTaskList, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XXX_TaskDetails_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("taskId"));
    }

    @Test
    public void taskDetailsShowStepsAndShareTheReferralLink() throws Exception {
        signedIn("hal@example.com");
        XXX_TaskDetails_Activity activity = details("1");
        assertEquals("Install Word Hunt", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // Task 1 has three steps, and step two, at position 1, reads the level-5 instruction.
        assertEquals(3, activity.rvFootSteps.getAdapter().getItemCount());
        assertEquals("Play until you reach level 5.", ((TextView) row(activity.rvFootSteps, 1).findViewById(R.id.tvText)).getText().toString());
        // Share starts an Intent that carries the actual share Intent under EXTRA_INTENT, so the
        // text is read from that inner Intent.
        activity.findViewById(R.id.layoutShare).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The link is the store page of the task's app, with ref set to eight upper-case hex
        // digits.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("https://play\\.google\\.com/store/apps/details\\?id=com\\.example\\.wordhunt&ref=[0-9A-F]{8}"));
    }

    @Test
    public void unknownTaskAndGuestShareAreRefused() throws Exception {
        // Without a signed-in user, id 99 is refused as unknown, and sharing task 1 is refused for
        // a guest.
        details("99");
        assertEquals("This task is no longer available.", alert());
        // Clears the recorded alerts so that alert() waits for the share refusal instead of
        // returning the previous dialog.
        ShadowAlertDialog.reset();
        details("1").findViewById(R.id.layoutShare).performClick();
        assertEquals("Please sign in to share tasks.", alert());
    }

    @Test
    public void serverErrorIsShownOnTheTaskScreens() throws Exception {
        // Every call of the app now gets an HTTP error from the backend.
        System.setProperty("easyearn.backend.url", "http://127.0.0.1:" + server.port() + "/gone/");
        // Clearing retrofit makes the client be rebuilt with the changed base URL. Otherwise the
        // client built earlier would keep the working address.
        XXX_ApiClient.retrofit = null;
        // Only setup is needed here, because alert() does the waiting.
        Robolectric.buildActivity(XXX_TaskList_Activity.class).setup();
        assertEquals("Oops! Something went wrong. Please try again.", alert());
        ShadowAlertDialog.reset();
        details("1");
        assertEquals("Oops! Something went wrong. Please try again.", alert());
    }

    @Test
    public void offerWallSectionsShowAndOpenTheirPages() throws Exception {
        XXX_OfferWallsActivity activity = Robolectric.buildActivity(XXX_OfferWallsActivity.class).setup().get();
        // Once loaded there are four children: index 1 is the list of walls and index 2 the
        // Surveys heading.
        waitFor(() -> activity.layoutData.getChildCount() == 4);
        assertEquals("Surveys", ((TextView) activity.layoutData.getChildAt(2)).getText().toString());
        RecyclerView walls = (RecyclerView) activity.layoutData.getChildAt(1);
        assertEquals(2, walls.getAdapter().getItemCount());
        // The second wall opens PlaytimeOfferWallActivity with a URL extra that ends in
        // /pages/playtime.
        row(walls, 1).performClick();
        Intent wall = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaytimeOfferWallActivity.class.getName(), wall.getComponent().getClassName());
        assertTrue(wall.getStringExtra("URL").endsWith("/pages/playtime"));
    }

    @Test
    public void solvedPuzzleIsPaidOnceADay() throws Exception {
        signedIn("ida@example.com");
        XXX_ImagePuzzle_Activity activity = Robolectric.buildActivity(XXX_ImagePuzzle_Activity.class).setup().get();
        // For each of the 9 places, tiles holds the number of the piece there, and the board is
        // solved when place i holds piece i + 1.
        waitFor(() -> activity.tiles.size() == 9);
        // Puts the pieces in order one place at a time. Tapping a wrong place and then the place
        // holding the right piece swaps those two, so earlier places stay fixed. For example, with
        // tiles [2,1,…] place 0 holds 2, and taps at 0 and at indexOf(1), which is 1, swap them.
        for (int place = 0; place < 9; place++) {
            if (activity.tiles.get(place) != place + 1) {
                activity.layoutImagePieces.getChildAt(place).performClick();
                activity.layoutImagePieces.getChildAt(activity.tiles.indexOf(place + 1)).performClick();
            }
        }
        TextView won = activity.findViewById(R.id.tvWinningPoints);
        // The payout text appears once the solved board has been saved, and it is 25 here.
        waitFor(() -> won.length() > 0);
        assertEquals("25", won.getText().toString());
        // Building the task alone sends a second save of the solved order for the same puzzle, and
        // that save is refused with the already-solved alert.
        new XXX_SavePuzzle_Async(activity, "1", "1,2,3,4,5,6,7,8,9");
        assertEquals("You have already solved today's puzzle. Come back tomorrow!", alert());
    }

    @Test
    public void expiredSessionEndsAtSignIn() throws Exception {
        // Each screen is opened with a token the backend rejects, and every one must finish itself
        // and start the sign-in screen.
        for (Class<? extends Activity> screen : java.util.List.of(XXX_TaskList_Activity.class, XXX_TaskDetails_Activity.class,
                XXX_OfferWallsActivity.class, XXX_ImagePuzzle_Activity.class)) {
            // These are set again on each pass because ending an expired session clears these
            // keys, as GiveAwayTest checks for isLogin.
            prefs().putBoolean("isLogin", true);
            prefs().putString("userToken", "expired-token");
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            waitFor(activity::isFinishing);
            assertEquals(XXX_SignIn_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
