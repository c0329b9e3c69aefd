/*
 * Checks account deletion from the profile screen. Confirming ends the session, makes the old
 * token stop working, and gives the same email a new user id on its next sign-in; cancelling
 * leaves the account loadable. deleteAnswered signs in, waits for the profile through openProfile,
 * checks the loaded name and balance, and answers the confirmation dialog. openProfile waits until
 * the shown email matches, which marks the profile reply as handled.
 */
package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import net.selvador.easyearn.instant.payout.Activity.XXX_Profile_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SignIn_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends BackendTestBase {

    /** Signs in, opens the profile once it has loaded and answers the delete confirmation with the button. */
    private XXX_Profile_Activity deleteAnswered(String email, int button) throws Exception {
        signedIn(email);
        XXX_Profile_Activity profile = openProfile(email);
        assertEquals("Ann Lee", profile.tvName.getText().toString());
        assertEquals("0", profile.tvPoints.getText().toString());
        profile.findViewById(R.id.layoutDeleteAccount).performClick();
        // The latest alert dialog is the delete confirmation that the tap just opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        return profile;
    }

    private XXX_Profile_Activity openProfile(String email) throws Exception {
        XXX_Profile_Activity profile = Robolectric.buildActivity(XXX_Profile_Activity.class).setup().get();
        waitFor(() -> email.contentEquals(profile.tvEmail.getText()));
        return profile;
    }

    @Test
    public void deletingEndsTheSessionAndTheEmailSignsUpAsNew() throws Exception {
        XXX_Profile_Activity profile = deleteAnswered("hal@example.com", AlertDialog.BUTTON_POSITIVE);
        // The id and token are kept so they can be reused below.
        String oldId = prefs().getString("userId"), oldToken = prefs().getString("userToken");
        waitFor(profile::isFinishing);
        assertEquals(XXX_SignIn_Activity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().getBoolean("isLogin"));

        // Restoring the flag and the old token models a device still holding the deleted account's
        // session; the profile then finishes and clears the token, showing the backend no longer
        // accepts it.
        prefs().putBoolean("isLogin", true);
        prefs().putString("userToken", oldToken);
        XXX_Profile_Activity refused = Robolectric.buildActivity(XXX_Profile_Activity.class).setup().get();
        waitFor(refused::isFinishing);
        assertEquals("", prefs().getString("userToken"));

        signedIn("hal@example.com");
        // A new id shows the email was registered afresh instead of restoring the deleted account.
        assertNotEquals(oldId, prefs().getString("userId"));
    }

    @Test
    public void cancellingKeepsTheAccount() throws Exception {
        XXX_Profile_Activity profile = deleteAnswered("ivy@example.com", AlertDialog.BUTTON_NEGATIVE);
        // A second profile load for the same email succeeding, while the first screen stays open,
        // shows that cancelling kept the account.
        openProfile("ivy@example.com");
        assertFalse(profile.isFinishing());
    }
}
