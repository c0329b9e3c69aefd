/*
 * Fetches the giveaway list from the server and passes it to XXX_GiveAway_Activity, with a
 * progress loader covering the request. The constructor builds a JSON request from saved user
 * values, device details and open counters. It uses the saved user token when the user is logged
 * in and XXX_ConstantsValues.getToken() otherwise. The callback decrypts the reply with the
 * instance's XXX_Cipher, stores any new token and the shared ad-fail URL, and then acts on the
 * status. Any exception in the reply handling, a missing body included, shows a generic error
 * dialog.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_GiveAway_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_GiveAwayModel;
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
 * Creating an instance sends the request; the fields only carry the activity and cipher into the
 * callback.
 */
public class XXX_GetGiveAwayList_Async {
    public final Activity activity;
    public final XXX_Cipher cipher;

    public XXX_GetGiveAwayList_Async(Activity activity) {
        this.activity = activity;
        this.cipher = new XXX_Cipher();
        try {
            XXX_CommonMethods.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("VXCETZ", XXX_SharedPrefs.getInstance().getString("userId"));
            // The login flag is read here and again for the call argument below, so both places
            // use the same kind of token as long as the flag does not change in between.
            jsonObject.put("UFV34TDFG", XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken());
            jsonObject.put("2UEGQD", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("B5OSBW", Build.MODEL);
            jsonObject.put("NOODDQ", Build.VERSION.RELEASE);
            jsonObject.put("W9D3QJ", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("S1XQHM", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("VIW7TG", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("WQZ9OY", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // The same android_id value is sent under two keys.
            jsonObject.put("WHKW60", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // One random value from 1 to 1000000 goes both in the JSON and as the plain second
            // call argument.
            int random = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);
            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            // The third argument is the JSON text itself, without the encryption and hex encoding
            // that the other requests in these classes use; the reply is still decrypted below.
            apiInterface.getGiveAwayList(XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(), String.valueOf(random), jsonObject.toString()).enqueue(new Callback<XXX_ApiResponse>() {

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    if (!call.isCanceled()) {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }

                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    XXX_ApiResponse body = response.body();
                    try {
                        // The loader closes before anything that can throw, so it is gone before
                        // any error dialog.
                        XXX_CommonMethods.dismissProgressLoader();
                        XXX_GiveAwayModel model = new Gson().fromJson(new String(cipher.decrypt(body.getEncrypt())), XXX_GiveAwayModel.class);
                        // Status "5" logs out and returns before the token, the ad-fail URL or the
                        // in-app event are touched.
                        if (model.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                            return;
                        }
                        XXX_AdsUtils.adFailUrl = model.getAdFailUrl();
                        if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                            XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                        }
                        // Statuses "1" and "2" both pass the model to the activity, but only when
                        // it is an XXX_GiveAway_Activity; from any other activity they update
                        // nothing on screen. Status "0" shows the server message, and any other
                        // status, for example "3", only reaches the in-app event step.
                        if (model.getStatus().equals("1")) {
                            if (activity instanceof XXX_GiveAway_Activity) {
                                ((XXX_GiveAway_Activity) activity).setGiveAwayData(model);
                            }
                        } else if (model.getStatus().equals("0")) {
                            XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                        } else if (model.getStatus().equals("2")) {
                            if (activity instanceof XXX_GiveAway_Activity) {
                                ((XXX_GiveAway_Activity) activity).setGiveAwayData(model);
                            }
                        }
                        if (!XXX_CommonMethods.isStringNullOrEmpty(model.getTigerInApp())) {
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The loader shown at the start is closed here when building or queueing the request
            // throws.
            XXX_CommonMethods.dismissProgressLoader();
        }
    }
}
