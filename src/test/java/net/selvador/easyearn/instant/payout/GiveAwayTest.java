package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import net.selvador.easyearn.instant.payout.Activity.XXX_GiveAway_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SignIn_Activity;
import net.selvador.easyearn.instant.payout.Async.XXX_SaveGiveAway_Async;
import net.selvador.easyearn.instant.payout.Pager.XXX_StoryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiveAwayTest extends BackendTestBase {

    private ActivityController<XXX_GiveAway_Activity> openGiveaways(String email) throws Exception {
        signedIn(email);
        ActivityController<XXX_GiveAway_Activity> controller = Robolectric.buildActivity(XXX_GiveAway_Activity.class).setup();
        waitFor(() -> controller.get().model != null);
        return controller;
    }

    @Test
    public void giveawayIsClaimedOnceThroughTheDialogAndItsCodeCopied() throws Exception {
        XXX_GiveAway_Activity activity = openGiveaways("gia@example.com").get();
        // Platform row 1 is Telegram. Giveaway row 0 is Welcome gift, and it shows no code until
        // it is claimed.
        assertEquals("Telegram", text(row(activity.rvSocialPlatforms, 1), R.id.txtTitleStory));
        View giveaway = row(activity.rvGiveawayCodeList, 0);
        assertEquals("Welcome gift", text(giveaway, R.id.tvName));
        assertEquals("", text(giveaway, R.id.tvCouponCode));
        // Complete task opens the claim dialog and Redeem sends the claim. Success fills
        // tvGiveawayCode, closes the dialog, and stores 50 as the earned points.
        giveaway.findViewById(R.id.btnCompleteTask).performClick();
        Dialog claim = ShadowDialog.getLatestDialog();
        claim.findViewById(R.id.btnRedeem).performClick();
        waitFor(() -> activity.tvGiveawayCode.length() > 0);
        assertFalse(claim.isShowing());
        assertEquals("WELCOME50", activity.tvGiveawayCode.getText().toString());
        assertEquals("50", activity.tvPoints.getText().toString());
        assertEquals("50", prefs().getEarnedPoints());

        // The list item's button name becomes empty after the claim, so the row is fetched again
        // only then and must hide Complete task.
        waitFor(() -> activity.model.getGiveawayList().get(0).getBtnName().isEmpty());
        giveaway = row(activity.rvGiveawayCodeList, 0);
        assertEquals(View.GONE, giveaway.findViewById(R.id.btnCompleteTask).getVisibility());
        // Copy puts the code on the clipboard and shows the Code copied toast.
        giveaway.findViewById(R.id.btnCopy).performClick();
        assertEquals("WELCOME50", ((ClipboardManager) activity.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code copied", ShadowToast.getTextOfLatestToast());

        // Sending the same claim again directly is refused, and the stored points stay at 50.
        new XXX_SaveGiveAway_Async(activity, "1");
        assertEquals("You have already claimed this giveaway.", alert());
        assertEquals("50", prefs().getEarnedPoints());
    }

    @Test
    public void storyOpensAtTheIconPausesWhileHeldAndCloses() throws Exception {
        ActivityController<XXX_GiveAway_Activity> controller = openGiveaways("gus@example.com");
        XXX_GiveAway_Activity activity = controller.get();
        // Tapping platform row 1 adds the story fragment under the tag "story", opened at that
        // same item.
        row(activity.rvSocialPlatforms, 1).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("story") != null);
        XXX_StoryView story = (XXX_StoryView) activity.getSupportFragmentManager().findFragmentByTag("story");
        // The pager's first child is the RecyclerView that holds its pages, so row returns the
        // page view at position 1.
        View page = row((RecyclerView) story.storiesViewPager.getChildAt(0), 1);
        assertEquals(1, story.storiesViewPager.getCurrentItem());
        assertEquals("Telegram", text(page, R.id.txtTitleStory));

        // Holding a touch down on the page hides and stops the progress view, and lifting it shows
        // the view and starts it again.
        page.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitFor(() -> story.progressView.getVisibility() == View.GONE);
        assertFalse(story.progressView.running);
        page.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> story.progressView.getVisibility() == View.VISIBLE);
        assertTrue(story.progressView.running);

        // Share starts the Instagram add-to-story action, and close removes the story fragment.
        story.layoutShare.performClick();
        assertEquals("com.instagram.share.ADD_TO_STORY", shadowOf(activity).getNextStartedActivity().getAction());
        story.ivClose.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("story") == null);

        // Open when the screen is recreated (the phone turned), the story closes.
        row(activity.rvSocialPlatforms, 0).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("story") != null);
        controller.recreate();
        // A second of looper time lets the recreated activity finish any posted fragment work
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("story"));
    }

    @Test
    public void expiredSessionEndsAndShowsSignIn() throws Exception {
        // With a token the backend rejects, the screen finishes, starts sign-in, ends the session
        // so that isLogin reads false, and never sets its model.
        prefs().putBoolean("isLogin", true);
        prefs().putString("userToken", "expired-token");
        XXX_GiveAway_Activity activity = Robolectric.buildActivity(XXX_GiveAway_Activity.class).setup().get();
        waitFor(activity::isFinishing);
        assertEquals(XXX_SignIn_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().getBoolean("isLogin"));
        assertNull(activity.model);
    }
}
