/*
 * Launches the splash screen under Robolectric and checks where it sends the user next. With no
 * login flag, the home payload is stored in preferences under "HomeData" and sign-in opens. With
 * "isLogin" true, MainActivity opens. Both tests read the intent the splash started once it is
 * finishing.
 */
package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.MainActivity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SignIn_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SplashScreen_Activity;
import net.selvador.easyearn.instant.payout.Model.XXX_MainResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends BackendTestBase {

    private Intent launch() throws InterruptedException {
        XXX_SplashScreen_Activity splash = Robolectric.buildActivity(XXX_SplashScreen_Activity.class).setup().get();
        // Reading the started activity only after the splash is finishing means its choice of next
        // screen has already been made.
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void storesHomeDataAndOpensSignIn() throws Exception {
        Intent next = launch();
        assertEquals(XXX_SignIn_Activity.class.getName(), next.getComponent().getClassName());
        // "HomeData" holds JSON that Gson maps back into the response model. A status of "1" and a
        // privacy link ending in "/pages/privacy" show the full payload was stored.
        XXX_MainResponseModel home = new Gson().fromJson(prefs().getString("HomeData"), XXX_MainResponseModel.class);
        assertEquals("1", home.getStatus());
        assertTrue(home.getPrivacyPolicy().endsWith("/pages/privacy"));
    }

    @Test
    public void signedInUserGoesHome() throws Exception {
        // The flag must be set before launch, because the splash reads it while choosing its next
        // screen.
        prefs().putBoolean("isLogin", true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
