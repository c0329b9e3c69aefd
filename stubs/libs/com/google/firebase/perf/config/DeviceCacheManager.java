/*
 * Stand-in for Firebase Performance's DeviceCacheManager (a service that can't be had here, reached only
 * through com.valmenex.MultiTaskRunnable): opens its settings cache once it has a context.
 */
package com.google.firebase.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceCacheManager {
    public SharedPreferences sharedPref;

    public static void a(DeviceCacheManager manager, Context context) {
        manager.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
    }
}
