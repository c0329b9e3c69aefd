/*
 * Drives XXX_SignIn_Activity through Google sign-in, skip, the terms check and the policy links.
 * googleResult builds the Intent that the account picker would return, holding a
 * GoogleSignInAccount whose ID token carries the email and name claims, plus a picture claim
 * unless an empty one is passed. signIn ticks the agreement box, enters a referral code, taps
 * login and answers the picker with such an account; other tests reuse it to create accounts. The
 * tests then read the stored preferences and the next started activity.
 */
package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.nio.charset.StandardCharsets;

import net.selvador.easyearn.instant.payout.Activity.MainActivity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SignIn_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_Web_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTestBase {

    /** What Google's account picker hands back: an account whose ID token carries the profile claims. */
    static Intent googleResult(String email, String name) throws Exception {
        // The default adds a picture claim; its leading comma joins it onto the claims object.
        return googleResult(email, name, ",\"picture\":\"https://photos.example/a/96.png\"");
    }

    static Intent googleResult(String email, String name, String pictureClaim) throws Exception {
        // For example, email a@x, name B and an empty picture claim give
        // {"email":"a@x","name":"B"}.
        String claims = "{\"email\":\"" + email + "\",\"name\":\"" + name + "\"" + pictureClaim + "}";
        // The token has three dot-separated parts; only the middle part carries the claims, base64
        // encoded in URL-safe form with no padding or line breaks, while the first and last parts
        // are fixed strings.
        String token = "eyJhbGciOiJSUzI1NiJ9." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".sig";
        // The account is parsed from JSON that holds the token and repeats the same email and name
        // outside it.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"1\",\"tokenId\":\"" + token + "\",\"email\":\"" + email
                + "\",\"displayName\":\"" + name + "\",\"expirationTime\":9999999999,\"obfuscatedIdentifier\":\"o\",\"grantedScopes\":[]}");
        // The account travels under the extra key that Google's sign-in result is read from.
        return new Intent().putExtra("googleSignInAccount", account);
    }

    /** Ticks the box, taps login and answers the picker with the account. */
    static XXX_SignIn_Activity signIn(String email, String referralCode) throws Exception {
        XXX_SignIn_Activity activity = Robolectric.buildActivity(XXX_SignIn_Activity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cbAgree)).setChecked(true);
        ((EditText) activity.findViewById(R.id.etCouponCode)).setText(referralCode);
        activity.findViewById(R.id.btnLogin).performClick();
        // The started-for-result request is the picker; receiveResult answers it with RESULT_OK
        // and runs the activity's result handling straight away.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, googleResult(email, "Ann Lee"));
        return activity;
    }

    @Test
    public void accountWithoutPhotoSignsIn() throws Exception {
        XXX_SignIn_Activity activity = Robolectric.buildActivity(XXX_SignIn_Activity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cbAgree)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An empty picture claim gives an account with no photo.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, googleResult("nophoto@example.com", "No Photo", ""));
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getBoolean("isLogin"));
    }

    @Test
    public void googleAccountSignsInAndOpensHome() throws Exception {
        XXX_SignIn_Activity activity = signIn("ann@example.com", "");
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getBoolean("isLogin"));
        assertFalse(prefs().getString("userToken").isEmpty());
        // A brand-new account starts with a balance of "0".
        assertEquals("0", prefs().getEarnedPoints());
    }

    @Test
    public void refusedSignInShowsTheServersMessage() throws Exception {
        // The backend refuses the unknown referral code; its message appears in an alert, no login
        // is stored, and the screen stays open.
        XXX_SignIn_Activity activity = signIn("bob@example.com", "NOSUCHCODE");
        assertEquals("Invalid referral code.", alert());
        assertFalse(prefs().getBoolean("isLogin"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginNeedsTheTermsTicked() {
        XXX_SignIn_Activity activity = Robolectric.buildActivity(XXX_SignIn_Activity.class).setup().get();
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(activity.getString(R.string.pls_agree_terms), ShadowToast.getTextOfLatestToast());
        // With the terms unticked, no picker is requested.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void skipWithTermsTickedOpensHome() {
        XXX_SignIn_Activity activity = Robolectric.buildActivity(XXX_SignIn_Activity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cbAgree)).setChecked(true);
        activity.findViewById(R.id.btnSkip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Skipping records isSkippedLogin but leaves isLogin false.
        assertTrue(prefs().getBoolean("isSkippedLogin"));
        assertFalse(prefs().getBoolean("isLogin"));
    }

    @Test
    public void policyLinksOpenTheHomeDataPages() {
        // The privacyPolicy and termsConditionUrl fields of HomeData supply the two link targets.
        prefs().putString("HomeData", "{\"privacyPolicy\":\"http://localhost/p\",\"termsConditionUrl\":\"http://localhost/t\"}");
        XXX_SignIn_Activity activity = Robolectric.buildActivity(XXX_SignIn_Activity.class).setup().get();
        TextView terms = activity.findViewById(R.id.clickable);
        // The test relies on the spans coming back with the privacy link first, matching the order
        // of urls.
        ClickableSpan[] links = ((android.text.Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        String[] urls = {"http://localhost/p", "http://localhost/t"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(terms);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the intent started by its own click.
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(XXX_Web_Activity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("URL"));
        }
    }
}
