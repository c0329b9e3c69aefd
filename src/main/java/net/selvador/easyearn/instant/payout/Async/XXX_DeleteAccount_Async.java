/*
 * Asks the server to delete the current account and reacts to its answer, with a progress loader
 * shown from the start of the request until a reply, a failure or a local exception. The
 * constructor gathers the user id, token, FCM registration id, device identifiers and open
 * counters into JSON, encrypts it with its own XXX_Cipher and queues the call. The callback
 * decrypts the reply with the same cipher, stores any new token and earned points, and then either
 * logs out or shows the server's message. Any exception in the callback, a missing body included,
 * ends in a generic error dialog.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_DailyMilestoneResponseModel;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_Cipher;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creating an instance starts the request; the fields only carry the activity and cipher into the
 * callback.
 */
public class XXX_DeleteAccount_Async {
    public final Activity activity;
    public final XXX_Cipher cipher;

    public XXX_DeleteAccount_Async(Activity activity) {
        this.activity = activity;
        this.cipher = new XXX_Cipher();
        try {
            // The loader is shown before the JSON is built, so the catch at the end must dismiss
            // it if building or queueing the request throws.
            XXX_CommonMethods.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("X5XNQH", XXX_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("CHGVHGFH", XXX_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("EXHUM1", XXX_SharedPrefs.getInstance().getString("FCMregId"));
            jsonObject.put("RG40RH", Settings.Secure.getString(this.activity.getContentResolver(), "android_id"));
            jsonObject.put("6JWCEO", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("MRNVG2", Build.MODEL);
            jsonObject.put("BGNVN", Build.VERSION.RELEASE);
            jsonObject.put("WUWP7J", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("W4WRV8", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("85078T", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("XCFVXVX", XXX_CommonMethods.getDeviceDetails(activity));
            // The same random value from 1 to 1000000 travels in the encrypted body and as the
            // plain second argument.
            int random = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);
            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            apiInterface.deleteAccount(XXX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), XXX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())))
                    .enqueue(new Callback<XXX_ApiResponse>() {
                        @Override

                        public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                            // The loader closes before the cancel check, so it never stays up
                            // after a failure, cancelled or not.
                            XXX_CommonMethods.dismissProgressLoader();
                            if (!call.isCanceled()) {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                            }
                        }

                        @Override
                        public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                            XXX_ApiResponse body = response.body();
                            try {
                                // Dismissed first, ahead of every step that can throw, so a bad or
                                // empty reply still clears the loader before the error dialog.
                                XXX_CommonMethods.dismissProgressLoader();
                                XXX_DailyMilestoneResponseModel model = new Gson().fromJson(new String(cipher.decrypt(body.getEncrypt())), XXX_DailyMilestoneResponseModel.class);
                                // Status "5" logs out and returns before any value from the reply
                                // is stored and before the in-app event.
                                if (model.getStatus().equals("5")) {
                                    XXX_CommonMethods.logout(activity);
                                    return;
                                }
                                XXX_AdsUtils.adFailUrl = model.getAdFailUrl();
                                if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                                    XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                                }
                                // Earned points are saved even when the status then leads to
                                // logout, because this step runs before the status "1" check.
                                if (!XXX_CommonMethods.isStringNullOrEmpty(model.getEarningPoint())) {
                                    XXX_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
                                }
                                // For example, status "1" with a message logs out and shows
                                // nothing, while status "0" with the message "Try later" only
                                // shows that message. Any status other than "1" with no message
                                // shows no dialog.
                                if (model.getStatus().equals("1")) {
                                    XXX_CommonMethods.logout(activity);
                                } else if (!XXX_CommonMethods.isStringNullOrEmpty(model.getMessage())) {
                                    XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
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
            // Closes the loader opened above, since no callback will run when building or queueing
            // the request fails.
            XXX_CommonMethods.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
