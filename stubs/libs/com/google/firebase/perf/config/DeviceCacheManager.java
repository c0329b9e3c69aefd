/*
 * Stand-in for Firebase Performance's DeviceCacheManager (a service that can't be had here, reached only
 * through com.valmenex.MultiTaskRunnable): there is no settings cache to open.
 */
package com.google.firebase.perf.config;

import android.content.Context;

public class DeviceCacheManager {
    public static void a(DeviceCacheManager manager, Context context) {
    }
}
