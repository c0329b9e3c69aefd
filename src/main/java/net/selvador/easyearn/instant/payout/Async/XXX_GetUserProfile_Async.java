/*
 * Loads the user's profile, saves it locally and, when the caller is the profile screen, displays
 * it. It is the only request in this document that encrypts its body. The JSON of stored user
 * values and device facts is encrypted by the same cipher object that later decrypts the reply,
 * then sent as hex text. On status "1" it stores the user details as JSON and the earned points in
 * shared preferences before it hands the model to the screen. The reply, failure and setup-error
 * paths each close the loader opened here.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_Profile_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_UserProfileModel;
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

public class XXX_GetUserProfile_Async {
    public final Activity activity;
    /**
     * One cipher object both encrypts this request's body and decrypts its reply.
     */
    public final XXX_Cipher cipher;

    /**
     * Takes no request input but the activity; every body value comes from shared preferences or
     * the device.
     */
    public XXX_GetUserProfile_Async(final Activity activity) {
        this.activity = activity;
        cipher = new XXX_Cipher();

        try {
            // Shown first; the outer catch closes it if building or encrypting the body throws.
            XXX_CommonMethods.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DPTVMF", XXX_SharedPrefs.getInstance().getString("userId"));
            // Saved token for a logged-in user, else one from the constants class; the call's
            // first argument repeats the choice.
            jsonObject.put("OHPUU0", XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken());
            jsonObject.put("NKYJ2A", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("IKQ58W", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("PI59DQ", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("4G4KII", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("F40KEO", Build.MODEL);
            jsonObject.put("3YUD9S", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObject.put("RNWX1Q", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The same number goes into the encrypted body and is also passed as a separate
            // argument.
            int randomNumber = XXX_CommonMethods.getRandomNumber(1, (int) 1e6);
            jsonObject.put("RANDOM", randomNumber);

            // A fresh service proxy for this request, from the Retrofit instance the API client
            // returns.
            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);

            // This endpoint takes the request body encrypted
            Call<XXX_ApiResponse> call = apiInterface.getUserProfile(XXX_SharedPrefs.getInstance().getBoolean("isLogin") ?
                    XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(), String.valueOf(randomNumber)
                    , XXX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));

            // An exception from encrypt or bytesToHex is thrown before this line, so no request is
            // sent and the outer catch handles it.
            call.enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    XXX_ApiResponse requiredResponse = response.body();
                    try {
                        // Closed before any save, dialog or screen update.
                        XXX_CommonMethods.dismissProgressLoader();
                        // The server sends the payload encrypted
                        String jsonString = new String(cipher.decrypt(requiredResponse.getEncrypt()));

                        XXX_UserProfileModel userProfileModel = new Gson().fromJson(jsonString, XXX_UserProfileModel.class);

                        // Status "5" logs out and skips every save, display and trigger below.
                        if (userProfileModel.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                        } else {
                            // Static, so it stays set for other code until a later reply
                            // overwrites it, with null if the reply has none.
                            XXX_AdsUtils.adFailUrl = userProfileModel.getAdFailUrl();

                            // Only a non-empty token replaces the saved one.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(userProfileModel.getUserToken()))
                                XXX_SharedPrefs.getInstance().putString("userToken", userProfileModel.getUserToken());

                            if (userProfileModel.getStatus().equals("1")) {
                                // Saved before the screen check, so the stored copy is updated
                                // whichever activity started the request.
                                XXX_SharedPrefs.getInstance().putString("User_Details", new Gson().toJson(userProfileModel.getUserDetails()));
                                // The points come from the nested details, so a status "1" reply
                                // without them throws here and the catch shows the generic alert.
                                XXX_SharedPrefs.getInstance().putString("EarnedPoints", userProfileModel.getUserDetails().getEarningPoint());

                                // Other callers still get the saved data but no display.
                                if (activity instanceof XXX_Profile_Activity)
                                    ((XXX_Profile_Activity) activity).displayUserProfile(userProfileModel);

                            } else if (userProfileModel.getStatus().equals("0")) {
                                // Statuses "0" and "2" both show the server's message; any other
                                // status apart from "5" shows nothing.
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), userProfileModel.getMessage(), false);
                            } else if (userProfileModel.getStatus().equals("2")) {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), userProfileModel.getMessage(), false);
                            }

                            // A non-empty value is fired as a Firebase In-App Messaging event
                            // after the status branch.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(userProfileModel.getTigerInApp()))
                                FirebaseInAppMessaging.getInstance().triggerEvent(userProfileModel.getTigerInApp());
                        }

                    } catch (Exception e) {
                        // Decrypt, parse and null failures all end in the same generic alert.
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }
                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    // A cancelled call closes the loader but shows no dialog.
                    if (!call.isCanceled())
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                }
            });
        } catch (Exception e) {
            // Reached when building or encrypting the body fails; no call was queued, so no
            // callback runs, and no alert is shown.
            e.printStackTrace();
            XXX_CommonMethods.dismissProgressLoader();
        }
    }
}
