/*
 * Loads the user's referral data and passes it to the refer screen that created this object. The
 * constructor shows a progress loader, builds a plain JSON body of user, device and open-count
 * fields, and enqueues a Retrofit call. The callback clears the loader, decrypts the reply into an
 * invite model and stores the earned points. It then branches on status: "5" logs out, "0" shows
 * the server message, and "1" or "2" send the model to the screen.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_ReferUser_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_InviteResponseModel;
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

public class XXX_GetRefer_Async {
    public final Activity activity;
    public final XXX_Cipher cipher;

    public XXX_GetRefer_Async(Activity activity) {
        this.activity = activity;
        cipher = new XXX_Cipher();
        try {
            XXX_CommonMethods.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("CW8OT4", XXX_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends the stored user token, otherwise the token from the constants
            // class is sent. The call's first argument repeats this choice.
            jsonObject.put("FGHFH", XXX_SharedPrefs.getInstance().getBoolean("isLogin") ?
                    XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken());
            jsonObject.put("862DIZ", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            jsonObject.put("AWX5OX", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("343JT5", Build.MODEL);
            jsonObject.put("DFGDG", Build.VERSION.RELEASE);
            jsonObject.put("2VPHT9", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("JJBIFA", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("L6K2HT", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            // The Android ID is also written under this second key.
            jsonObject.put("VCCBNB", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // The same random number is sent in the body and as the call's second argument.
            int s = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", s);

            // The call is asynchronous, so the outer try only covers building and enqueuing it,
            // not the callback.
            XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class).getReferAsync(
                    XXX_SharedPrefs.getInstance().getBoolean("isLogin") ?
                            XXX_SharedPrefs.getInstance().getString("userToken") :
                            XXX_ConstantsValues.getToken(),
                    String.valueOf(s),
                    jsonObject.toString()
            ).enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    // Retrofit routes cancellations through onFailure; the check keeps them from
                    // raising the network alert.
                    if (!call.isCanceled()) {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }

                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    XXX_ApiResponse body = response.body();
                    try {
                        // Cleared first, so a null body or a decrypt or parse failure still
                        // removes the loader before the catch shows its alert.
                        XXX_CommonMethods.dismissProgressLoader();
                        XXX_InviteResponseModel model = new Gson().fromJson(new String(cipher.decrypt(body.getEncrypt())), XXX_InviteResponseModel.class);

                        // This runs before the status check. The earned points are therefore
                        // stored even when status "5" then logs the user out.
                        XXX_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
                        if (model.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                        } else {
                            XXX_AdsUtils.adFailUrl = model.getAdFailUrl();
                            // A missing or empty token in the reply leaves the stored one
                            // unchanged.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                                XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                            }

                            if (model.getStatus().equals("1")) {
                                // A caller that is not the refer screen gets no update and no
                                // alert.
                                if (activity instanceof XXX_ReferUser_Activity) {
                                    ((XXX_ReferUser_Activity) activity).setData(model);
                                }
                            } else if (model.getStatus().equals("0")) {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            } else if (model.getStatus().equals("2") && activity instanceof XXX_ReferUser_Activity) {
                                ((XXX_ReferUser_Activity) activity).setData(model);
                            }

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
            // Handles failures before enqueue, such as a JSONException from put. It clears the
            // loader shown above and shows no alert.
            XXX_CommonMethods.dismissProgressLoader();
            e2.printStackTrace();
        }
    }
}
