/*
 * Checks the refer screen: the invite code format and share note, the three-step list, sharing a
 * downloaded picture through a chooser or to a single app, a failed picture download, and the
 * message shown when the user is not signed in. shareWith clears activities started earlier, taps
 * a share button, then waits, because the picture is fetched before the share intent is started.
 */
package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import net.selvador.easyearn.instant.payout.Activity.XXX_ReferUser_Activity;
import net.selvador.easyearn.instant.payout.Async.XXX_DownloadImageShare_Async;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReferUserTest extends BackendTestBase {

    private static Intent shareWith(XXX_ReferUser_Activity activity, int button) throws Exception {
        // Clearing first ensures the returned intent comes from this tap and not from an earlier
        // share.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsCodeAndStepsAndSharesTheImage() throws Exception {
        signedIn("rita@example.com");
        XXX_ReferUser_Activity activity = Robolectric.buildActivity(XXX_ReferUser_Activity.class).setup().get();
        waitFor(() -> activity.model != null);
        String code = ((TextView) activity.findViewById(R.id.tvInviteCode)).getText().toString();
        // The code must be exactly eight uppercase hexadecimal characters.
        assertTrue(code.matches("[0-9A-F]{8}"));
        assertTrue(((TextView) activity.findViewById(R.id.tvShareNote)).getText().toString().endsWith("referrer=" + code));
        // A RecyclerView creates no rows until it is measured and laid out; with no height limit,
        // all three rows fit.
        activity.rvReferList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        activity.rvReferList.layout(0, 0, 1080, activity.rvReferList.getMeasuredHeight());
        assertEquals(3, activity.rvReferList.getAdapter().getItemCount());
        assertEquals("Share your code", ((TextView) activity.rvReferList.getChildAt(0).findViewById(R.id.txtReferTitle)).getText().toString());

        Intent chooser = shareWith(activity, R.id.more_copy);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared through a content URI whose authority is the package name plus
        // ".provider", pointing at refer_share.png in the cache directory.
        assertEquals("content://" + activity.getPackageName() + ".provider/share/refer_share.png", image.toString());
        byte[] saved = Files.readAllBytes(new File(activity.getCacheDir(), "refer_share.png").toPath());
        // Bytes 1 to 3 of any PNG file are the ASCII letters "PNG", after a leading 0x89 byte.
        assertEquals("PNG", new String(saved, 1, 3));
        // The second button targets one package directly instead of opening a chooser.
        assertEquals("com.whatsapp", shareWith(activity, R.id.copy_wp).getPackage());

        // A failed download shares nothing, not even the picture left from before, and says why.
        File picture = new File(activity.getCacheDir(), "refer_share.png");
        String gone = "http://127.0.0.1:" + server.port() + "/images/gone.png";
        // The download task is started directly with an image URL that does not exist on the test
        // server.
        new XXX_DownloadImageShare_Async(activity, picture, gone, "", "4").execute(new String[]{gone});
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Oops!"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The picture left over from the earlier share is deleted as well.
        assertFalse(picture.exists());
    }

    @Test
    public void refusedReferShowsTheMessage() throws Exception {
        // There is no sign-in before building, so the refer call is refused and model stays null.
        XXX_ReferUser_Activity activity = Robolectric.buildActivity(XXX_ReferUser_Activity.class).setup().get();
        assertEquals("Please sign in to invite your friends.", alert());
        assertNull(activity.model);
    }
}
