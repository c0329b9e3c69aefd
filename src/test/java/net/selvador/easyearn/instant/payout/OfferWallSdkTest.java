/*
 * Checks the two offer-wall screens, MelraFenMainActivity and PlaytimeOfferWallActivity, when they
 * are launched with a wall URL. The tests cover loading that URL with the user id appended,
 * showing and hiding the loading view, asking before leaving, asking for usage access, and
 * reloading on a timer. signInWithSdks and open are shared setup: the first stores home data with
 * both SDK flags set and signs in, and the second builds a screen with WALL as its URL extra. One
 * test takes the longer route instead, through the splash and offers screens, to reach the
 * MelraFen wall from a tile.
 */
package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import io.melrafen.offerwall.MelraFen;
import io.melrafen.offerwall.ui.activity.MelraFenMainActivity;

import java.time.Duration;

import net.selvador.easyearn.instant.payout.Activity.XXX_OfferWallsActivity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SplashScreen_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OfferWallSdkTest extends BackendTestBase {
    /**
     * Nothing is ever fetched from this address, because Robolectric's WebView shadow only records
     * the URLs it is asked to load.
     */
    private static final String WALL = "http://localhost/wall";

    /** Signs in with the home data switching the SDKs on; returns the user id they were started for. */
    private static String signInWithSdks(String email) throws Exception {
        // The flags are stored before signing in so they are already present while sign-in runs.
        prefs().putString("HomeData", "{\"isShowMelrafen\":\"1\",\"isShowPlaytimeSDK\":\"1\"}");
        signedIn(email);
        // This stored id is the value each wall is expected to append as userid.
        return prefs().getString("userId");
    }

    private static <T extends android.app.Activity> ActivityController<T> open(Class<T> screen) {
        // setup() runs create, start and resume, so the returned activity has already asked its
        // WebView to load the URL.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("URL", WALL)).setup();
    }

    @Test
    public void melrafenWallLoadsForTheUserAndBackAsksBeforeLeaving() throws Exception {
        String userId = signInWithSdks("gil@example.com");
        MelraFenMainActivity wall = open(MelraFenMainActivity.class).get();
        assertEquals(WALL + "?userid=" + userId, shadowOf(wall.binding.melrafenWebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, wall.loading.getRoot().getVisibility());
        // The shadow WebView never finishes a page by itself, so the client's onPageFinished is
        // called directly to end loading.
        shadowOf(wall.binding.melrafenWebView).getWebViewClient().onPageFinished(wall.binding.melrafenWebView, WALL);
        assertEquals(View.GONE, wall.loading.getRoot().getVisibility());

        // The first back press only opens the exit dialog; the negative button closes it and
        // leaves the activity running.
        wall.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(io.melrafen.offerwall.R.id.btnNegative).performClick();
        assertFalse(exit.isShowing());
        assertFalse(wall.isFinishing());
        // The second back press opens a new dialog, fetched again as the latest one, and its
        // positive button finishes the wall.
        wall.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(io.melrafen.offerwall.R.id.btnPositive).performClick();
        assertTrue(wall.isFinishing());
    }

    @Test
    public void reopenedAppStartsMelrafenForTheSignedInUser() throws Exception {
        signedIn("gus@example.com");
        // With MelraFen.instance cleared, the wall can only work if the splash screen starts the
        // SDK again for the stored user, as a reopened app would.
        MelraFen.instance = null;
        XXX_SplashScreen_Activity splash = Robolectric.buildActivity(XXX_SplashScreen_Activity.class).setup().get();
        waitFor(splash::isFinishing);
        XXX_OfferWallsActivity offers = Robolectric.buildActivity(XXX_OfferWallsActivity.class).setup().get();
        // Four children in layoutData mean the offers have rendered; the test expects the first
        // row of the recycler in the second child to launch the MelraFen wall.
        waitFor(() -> offers.layoutData.getChildCount() == 4);
        row((RecyclerView) offers.layoutData.getChildAt(1), 0).performClick();
        Intent tile = shadowOf(offers).getNextStartedActivity();
        // The wall is built from the tile's own intent, so the expected URL is whatever the tile
        // put in its URL extra rather than WALL.
        MelraFenMainActivity wall = Robolectric.buildActivity(MelraFenMainActivity.class, tile).setup().get();
        assertEquals(tile.getStringExtra("URL") + "?userid=" + prefs().getString("userId"), shadowOf(wall.binding.melrafenWebView).getLastLoadedUrl());
    }

    @Test
    public void usageAccessDialogOpensSettingsOrCloses() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // MODE_IGNORED for usage stats models a device where usage access has not been granted,
        // which is what makes the wall show its permission dialog when it opens.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MelraFenMainActivity wall = open(MelraFenMainActivity.class).get();
        Dialog usage = ShadowDialog.getLatestDialog();
        assertTrue(usage.isShowing());
        usage.findViewById(io.melrafen.offerwall.R.id.btnAllowPermissions).performClick();
        // The allow button starts the system usage-access settings screen.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(wall).getNextStartedActivity().getAction());
        usage.findViewById(io.melrafen.offerwall.R.id.btnClose).performClick();
        assertFalse(usage.isShowing());
    }

    @Test
    public void playtimeWallChecksEvery15SecondsUntilClosed() throws Exception {
        String userId = signInWithSdks("hal@example.com");
        ActivityController<PlaytimeOfferWallActivity> controller = open(PlaytimeOfferWallActivity.class);
        PlaytimeOfferWallActivity wall = controller.get();
        assertEquals(WALL + "?userid=" + userId, shadowOf(wall.webView).getLastLoadedUrl());
        // idleFor advances the paused main looper's clock by 15 seconds, running the check posted
        // for that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(1, shadowOf(wall.webView).getReloadInvocations());
        // After destroy, a further 30 seconds would cover two more checks, so a count still at 1
        // shows that destroying the activity stops the timer.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, shadowOf(wall.webView).getReloadInvocations());
    }
}
