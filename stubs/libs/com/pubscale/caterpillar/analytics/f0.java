/*
 * Stand-in for PubScale's analytics sender (the PubScale offer wall is a service that can't be had here,
 * reached only through com.valmenex.MultiTaskRunnable): sends an event call on the runnable's thread.
 */
package com.pubscale.caterpillar.analytics;

import java.io.IOException;

import retrofit2.Call;

public class f0 {
    public static void a(Call call, f0 sender) {
        try {
            call.execute();
        } catch (IOException lost) {
            // analytics are best effort: an event that can't be sent is dropped
        }
    }
}
