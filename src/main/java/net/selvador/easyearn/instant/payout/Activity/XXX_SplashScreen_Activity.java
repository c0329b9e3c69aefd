/*
 * Launch screen. onCreate builds a JSON body with the stored userId and a random number, encrypts
 * it with XXX_Cipher and sends it with a token to getHomeData. The encrypted reply is decrypted
 * and parsed as XXX_MainResponseModel. Every path ends by posting a SplashScreenRunnable to the
 * main-thread handler: success, a bad reply, a network failure, or an exception while building the
 * request. The action is 0 only when the reply decrypts, parses and has status "1". continueLaunch
 * is a static step that picks the next screen and finishes the given activity.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Controller.XXX_ApplicationController;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_MainResponseModel;
import net.selvador.easyearn.instant.payout.Model.XXX_OfferWalls_Data_Item;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_Cipher;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_ConstantsValues;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: fetches the home data, keeps it as "HomeData", then goes on through
 * SplashScreenRunnable (0: the splash ad first, other: straight on).
 */
public class XXX_SplashScreen_Activity extends AppCompatActivity {
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_splash_screen);
        // The handler is bound to the main looper, so each posted runnable runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        // One cipher instance encrypts the request and also decrypts the response inside the
        // callback.
        XXX_Cipher cipher = new XXX_Cipher();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", XXX_SharedPrefs.getInstance().getString("userId"));
            // The same value goes into the encrypted body as "RANDOM" and in clear as the second
            // argument, so r = 4821 is sent as 4821 inside and as "4821" outside.
            int r = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", r);
            // A signed-in user sends the stored "userToken"; anyone else sends the token from
            // XXX_ConstantsValues.
            String token = XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken();
            XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class)
                    .getHomeData(token, String.valueOf(r), XXX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())))
                    .enqueue(new Callback<XXX_ApiResponse>() {
                        @Override
                        public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                            // Starts at 1 and becomes 0 only at the end of the success branch, so
                            // any exception before that leaves the no-ad path.
                            int action = 1;
                            try {
                                // Retrofit's body() is null for an unsuccessful HTTP status. The
                                // resulting exception lands in the catch below and the action
                                // stays 1.
                                String json = new String(cipher.decrypt(response.body().getEncrypt()));
                                XXX_MainResponseModel data = new Gson().fromJson(json, XXX_MainResponseModel.class);
                                if ("1".equals(data.getStatus())) {
                                    // The decrypted JSON text is kept under "HomeData", not the
                                    // parsed model.
                                    XXX_SharedPrefs.getInstance().putString("HomeData", json);
                                    XXX_AdsUtils.adFailUrl = data.getAdFailUrl();
                                    // A session signed in before this start gets the SDKs that sign-in starts.
                                    if (XXX_SharedPrefs.getInstance().getBoolean("isLogin")) {
                                        XXX_ApplicationController app = (XXX_ApplicationController) getApplication();
                                        // Each SDK starts only when its flag is exactly "1".
                                        // Because the literal is the receiver of equals, a null
                                        // flag counts as off rather than throwing.
                                        if ("1".equals(data.getIsShowMelrafen())) app.initMelrafen();
                                        if ("1".equals(data.getIsShowPlaytimeSDK())) XXX_ApplicationController.InitializeSDK();
                                        if ("1".equals(data.getIsShowPubScale())) app.initPubScale();
                                    }
                                    action = 0;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Posted through handler, so the next step runs on the main looper
                            // whatever thread the callback used.
                            handler.post(new SplashScreenRunnable(XXX_SplashScreen_Activity.this, action));
                        }

                        @Override
                        public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                            handler.post(new SplashScreenRunnable(XXX_SplashScreen_Activity.this, 1));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Covers failures while building the body, encrypting or setting up the call; the app
            // still moves on, without the ad.
            handler.post(new SplashScreenRunnable(this, 1));
        }
    }

    /** Signed in (or skipped): home, then the screen a tapped notification's "bundle" names; otherwise sign-in. */
    public static void continueLaunch(Activity activity) {
        // Either flag counts, so a user who skipped sign-in also goes to MainActivity.
        boolean signedIn = XXX_SharedPrefs.getInstance().getBoolean("isLogin") || XXX_SharedPrefs.getInstance().getBoolean("isSkippedLogin");
        activity.startActivity(new Intent(activity, signedIn ? MainActivity.class : XXX_SignIn_Activity.class));
        String bundle = activity.getIntent().getStringExtra("bundle");
        // The notification's "bundle" is used only for signed-in users; otherwise it is dropped
        // and sign-in opens. The JSON is parsed as XXX_OfferWalls_Data_Item, and its screen number
        // and fields go to redirectScreen after MainActivity has been started.
        if (signedIn && bundle != null) {
            XXX_OfferWalls_Data_Item push = new Gson().fromJson(bundle, XXX_OfferWalls_Data_Item.class);
            XXX_CommonMethods.redirectScreen(activity, push.getScreenNo(), push.getTitle(), push.getUrl(), push.getId(), push.getTaskId(), push.getImage());
        }
        // Finishing the launcher after starting the next screen keeps it out of the back stack.
        activity.finish();
    }
}
