/*
 * Stand-in for Firebase Performance's URL wrapper (Google's service, which can't be had here):
 * opens the URL's stream, or hands the connection back, as it is, measuring nothing.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
