/*
 * Fetches image puzzle data for the current user and passes it to the puzzle screen that created
 * this object. The constructor shows a progress loader, builds a JSON body of user, device and
 * open-count fields, encrypts it, hex-encodes it and enqueues a Retrofit call. The callback clears
 * the loader, decrypts and parses the reply, logs out on status "5", and otherwise stores any new
 * token and passes the model to the screen.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_ImagePuzzle_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_ImagePuzzleModel;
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

public class XXX_GetPuzzle_Async {
    public final Activity activity;
    /**
     * Encrypts the request body and decrypts the reply with the same instance.
     */
    public final XXX_Cipher cipher;

    public XXX_GetPuzzle_Async(Activity activity) {
        this.activity = activity;
        cipher = new XXX_Cipher();
        try {
            XXX_CommonMethods.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("REGREE", XXX_SharedPrefs.getInstance().getString("userId"));
            // Unlike the call's first argument, this field always carries the stored user token,
            // whether or not the user is logged in.
            jsonObject.put("userToken", XXX_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("device_id", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            jsonObject.put("token", XXX_SharedPrefs.getInstance().getString("FCMregId"));
            jsonObject.put("adId", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("deviceName", Build.MODEL);
            jsonObject.put("deviceVersion", Build.VERSION.RELEASE);
            jsonObject.put("appVersion", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("totalOpen", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("todayOpen", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("verifyInstallerId", XXX_CommonMethods.verifyInstallerId(activity));
            jsonObject.put("deviseId", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // The same random number goes into the body and, as text, into the call's second
            // argument.
            int s = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", s);
            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);

            // Unlike the point history and refer requests, the body is encrypted and sent as hex
            // text. The first argument uses the token chosen by login state.
            apiInterface.getImagePuzzleData(XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(), String.valueOf(s), XXX_Cipher.bytesToHex(this.cipher.encrypt(jsonObject.toString()))).enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    // A cancelled call also lands here; the check keeps cancellation silent.
                    if (!call.isCanceled()) {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }

                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    XXX_ApiResponse body = response.body();
                    try {
                        // Cleared before decrypting, so a null body or a parse failure still
                        // removes the loader before the catch alerts the user.
                        XXX_CommonMethods.dismissProgressLoader();
                        XXX_ImagePuzzleModel model = new Gson().fromJson(new String(cipher.decrypt(body.getEncrypt())),
                                XXX_ImagePuzzleModel.class);
                        // Logout skips the token update, the screen update and the in-app event.
                        if (model.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                        } else {
                            // This static field is shared with the ad utilities and is overwritten
                            // by the latest reply.
                            XXX_AdsUtils.adFailUrl = model.getAdFailUrl();
                            // For every status other than "5", the result goes to the puzzle
                            // screen with no status check. The cast needs the caller to be that
                            // activity; otherwise the catch below alerts the user.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                                XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                            }
                            ((XXX_ImagePuzzle_Activity) activity).setData(model);

                            // Fires the Firebase In-App Messaging event named in the reply, if one
                            // is given.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(model.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }
                }
            });
        } catch (Exception e2) {
            // Runs only for failures before enqueue, such as a JSONException. It clears the loader
            // and shows no alert.
            XXX_CommonMethods.dismissProgressLoader();
            e2.printStackTrace();
        }
    }
}
