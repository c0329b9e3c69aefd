package net.selvador.easyearn.instant.payout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.selvador.easyearn.instant.payout.Activity.XXX_SignIn_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;
import net.selvador.easyearn.instant.payout.backend.BackendServer;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the backend stand-in once on a free loopback port and points the app at it. */
public abstract class BackendTestBase {
    /**
     * Static, so one server serves every test in the JVM. It is started on the first test and
     * never stopped.
     */
    protected static BackendServer server;

    @Before
    public void pointAppAtBackend() throws Exception {
        // Port 0 lets the system pick a free port, and server.port() reports the one taken.
        if (server == null) server = BackendServer.start(0);
        System.setProperty("easyearn.backend.url", "http://127.0.0.1:" + server.port() + "/");
        // Cleared so the client is built again for the URL just set. Tests that change the URL
        // clear it the same way.
        XXX_ApiClient.retrofit = null;
        // FileProvider keeps each authority's roots statically; each test has its own data directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is reached by reflection and cleared for all
        // authorities at once.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    protected static XXX_SharedPrefs prefs() {
        return XXX_SharedPrefs.getInstance();
    }

    /** Runs the main looper, its clock too, until the condition holds (replies arrive from OkHttp's thread). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms looper time plus 10 ms real sleep, about 5 s in all. The
        // sleep gives OkHttp's thread real time to deliver.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // One more pass after the loop runs the work posted by the reply that made the condition
        // true. A condition that holds from the start still gets one pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Waits until no request is in flight and the replies have been handled. */
    protected static void waitForReplies() throws InterruptedException {
        waitFor(() -> XXX_ApiClient.okHttpClient.dispatcher().runningCallsCount() == 0);
    }

    /** Signs in and lets the sign-in screen hand over to home, whose start the caller does not look at. */
    protected static void signedIn(String email) throws Exception {
        XXX_SignIn_Activity activity = SignInTest.signIn(email, "");
        // The loop below drains every intent the sign-in screen started, so the caller's next
        // getNextStartedActivity is its own.
        waitFor(activity::isFinishing);
        while (shadowOf(activity).getNextStartedActivity() != null) ;
    }

    /** Lays the list out on a phone-sized screen and returns the row at the position. */
    protected static View row(RecyclerView list, int position) {
        // Exactly 1080 wide and up to 1920 tall. Only positions that fit on this screen get a
        // holder; any other position returns null and throws here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the latest alert and returns its message. */
    protected static String alert() throws InterruptedException {
        // This is the latest alert of the whole test. A test expecting a second alert must call
        // ShadowAlertDialog.reset() first, or the first alert is returned at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
