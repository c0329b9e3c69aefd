/*
 * Stand-in for androidx.browser's TrustedWebActivityServiceConnectionPool (a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): the open connections by service origin; a closed one is forgotten.
 */
package androidx.browser.trusted;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class TrustedWebActivityServiceConnectionPool {
    public final Map<Uri, Object> connections = new HashMap<>();

    public static void a(TrustedWebActivityServiceConnectionPool pool, Uri origin) {
        pool.connections.remove(origin);
    }
}
