/*
 * Drives MainActivity under Robolectric and checks how the balance view and the stored preferences
 * react to three kinds of reply: a normal one, one for a token that no longer works, and one that
 * cannot be read. Each test seeds preferences before building the activity, because setup() runs
 * the activity's start-up straight away. Replies arrive asynchronously, so each test polls with
 * waitFor before asserting.
 */
package net.selvador.easyearn.instant.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import net.selvador.easyearn.instant.payout.Activity.MainActivity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SignIn_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTestBase {

    @Test
    public void walletBalanceShows() throws Exception {
        signedIn("cara@example.com");
        // Blanking the stored balance first means the non-empty text waited for below can only
        // come from the reply, not from a cached value.
        prefs().putString("EarnedPoints", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Asserting right after setup would see empty text, because the balance is filled in only
        // once the reply lands.
        waitFor(() -> main.tvEarnedPoints.getText().length() > 0);
        assertEquals("0", main.tvEarnedPoints.getText().toString());
    }

    @Test
    public void expiredSessionEndsAndShowsSignIn() throws Exception {
        // A login flag paired with a token the backend does not accept models a session that has
        // expired, without going through sign-in.
        prefs().putBoolean("isLogin", true);
        prefs().putString("userToken", "expired-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Finishing marks the reply as handled; the checks after it cover the redirect to sign-in
        // and the clearing of both login preferences.
        waitFor(main::isFinishing);
        assertEquals(XXX_SignIn_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().getBoolean("isLogin"));
        assertEquals("", prefs().getString("userToken"));
    }

    @Test
    public void unreadableReplyChangesNothing() throws Exception {
        // Port 0 asks the system for any free loopback port; the real port is read back when the
        // URL is built.
        HttpServer garbage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The same body answers every request, and the test expects the app to treat it as
        // unreadable.
        byte[] reply = "{\"encrypt\":\"00ff\"}".getBytes(StandardCharsets.UTF_8);
        // A one-element array lets the handler lambda count requests, since a lambda cannot assign
        // a captured local.
        int[] requests = {0};
        garbage.createContext("/", exchange -> {
            requests[0]++;
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        garbage.start();
        try {
            System.setProperty("easyearn.backend.url", "http://127.0.0.1:" + garbage.getAddress().getPort() + "/");
            // The address change is paired with resetting XXX_ApiClient.retrofit, so a client
            // cached from an earlier test is not kept.
            XXX_ApiClient.retrofit = null;
            // A known non-zero balance lets the assertions show that the reply overwrote nothing.
            prefs().putString("EarnedPoints", "42");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Seeing the request is not enough, because the reply is handled after it; the short
            // sleep and the extra waitFor give that handling time to run before the checks.
            waitFor(() -> requests[0] == 1);
            Thread.sleep(100);
            waitFor(() -> true);
            assertEquals("42", main.tvEarnedPoints.getText().toString());
            assertEquals("42", prefs().getEarnedPoints());
            assertFalse(main.isFinishing());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            garbage.stop(0);
        }
    }
}
