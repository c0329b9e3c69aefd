/*
 * Stand-in for SafeDK's Logger (an ad-safety service's library, which can't be had here): writes the
 * message to the log.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
