/*
 * Builds one Retrofit instance on first use and then reuses it. It sits on a single OkHttpClient,
 * and both are kept in static fields, so every caller shares the same timeouts, converter and base
 * URL.
 */
package net.selvador.easyearn.instant.payout.Api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import net.selvador.easyearn.instant.payout.Utils.XXX_ConstantsValues;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class XXX_ApiClient {
    public static Retrofit retrofit;
    public static OkHttpClient okHttpClient;

    public static Retrofit getRetrofit() {
        if(okHttpClient==null)
          okHttpClient= new OkHttpClient().newBuilder()
                .connectTimeout(3, TimeUnit.MINUTES) // connect timeout
                .readTimeout(3, TimeUnit.MINUTES)    // socket timeout
                .writeTimeout(1, TimeUnit.MINUTES)
                .build();

        if(retrofit==null)
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(XXX_ConstantsValues.getUrl())
                .build();

        return retrofit;
    }

}
