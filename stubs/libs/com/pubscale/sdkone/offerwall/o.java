/*
 * Stand-in for the PubScale offer wall's event sender (a service that can't be had here, reached only
 * through com.valmenex.MultiTaskRunnable): sends an event call and ignores the reply.
 */
package com.pubscale.sdkone.offerwall;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class o implements Callback {
    public static void a(Call call, o sender) {
        call.enqueue(sender);
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable error) {
    }
}
