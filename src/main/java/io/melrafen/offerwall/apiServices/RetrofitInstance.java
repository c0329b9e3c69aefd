/*
 * Supplies Retrofit clients for the offerwall API at one fixed base URL. getApiInstance lazily
 * creates and caches a single ApiServices proxy on top of the Retrofit cached by
 * getRetrofitInstance(Context), so later calls share the same OkHttp client and its timeouts. The
 * no-argument getRetrofitInstance instead builds a new, uncached proxy with default OkHttp
 * settings on every call.
 */
package io.melrafen.offerwall.apiServices;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitInstance {

    public static Retrofit retrofit = null;
    private static final String BASE_URL = "https://ow-api.melrafen.io/api/v1/";
    public static ApiServices apiService;

    /**
     * The context is only passed on to getRetrofitInstance(Context), which does not read it.
     */
    public static ApiServices getApiInstance(Context context) {
        if (apiService == null)
            apiService = getRetrofitInstance(context).create(ApiServices.class);
        return apiService;
    }

    public static ApiServices getRetrofitInstance(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return  retrofit.create(ApiServices.class);
    }


    public static Retrofit getRetrofitInstance(Context context) {

        if (retrofit == null) {
            // Copies each request through newBuilder without changing it and passes the copy down
            // the chain.
            Interceptor cacheInterceptor = chain -> {
                Request modifiedRequest = chain.request().newBuilder().build();
                return chain.proceed(modifiedRequest);
            };

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(40, TimeUnit.SECONDS)
                    .writeTimeout(40, TimeUnit.SECONDS)
                    .readTimeout(40, TimeUnit.SECONDS)
                    .addInterceptor(cacheInterceptor)
                    .build();
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
