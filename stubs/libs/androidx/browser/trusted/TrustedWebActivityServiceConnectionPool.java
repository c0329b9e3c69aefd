/*
 * Stand-in for androidx.browser's TrustedWebActivityServiceConnectionPool (a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): there are no service connections here.
 */
package androidx.browser.trusted;

import android.net.Uri;

public class TrustedWebActivityServiceConnectionPool {
    public static void a(TrustedWebActivityServiceConnectionPool pool, Uri origin) {
    }
}
