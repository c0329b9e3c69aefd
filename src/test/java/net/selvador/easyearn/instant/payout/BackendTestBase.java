package net.selvador.easyearn.instant.payout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;
import net.selvador.easyearn.instant.payout.backend.BackendServer;

import org.junit.Before;

/** Starts the backend stand-in once on a free loopback port and points the app at it. */
public abstract class BackendTestBase {
    protected static BackendServer server;

    @Before
    public void pointAppAtBackend() throws Exception {
        if (server == null) server = BackendServer.start(0);
        System.setProperty("easyearn.backend.url", "http://127.0.0.1:" + server.port() + "/");
        XXX_ApiClient.retrofit = null;
        // FileProvider keeps each authority's roots statically; each test has its own data directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    protected static XXX_SharedPrefs prefs() {
        return XXX_SharedPrefs.getInstance();
    }

    /** Runs the main looper, its clock too, until the condition holds (replies arrive from OkHttp's thread). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
