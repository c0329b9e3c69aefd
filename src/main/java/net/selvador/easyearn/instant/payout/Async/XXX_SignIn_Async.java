/*
 * Runs the whole sign-in exchange from its constructor. It builds a JSON object from the request
 * model, saved preferences and device details, then encrypts and hex-encodes it and sends it
 * through Retrofit's Login call. The asynchronous callback dismisses the progress loader, then
 * decrypts and parses the reply. Status "1" saves the session, starts the SDKs that the cached
 * home data enables, and opens the main screen; "0" and "2" show the server message; "5" logs out.
 * A single cipher instance does both the encryption and the decryption.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.onesignal.OneSignal;

import net.selvador.easyearn.instant.payout.Activity.MainActivity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SignIn_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Controller.XXX_ApplicationController;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_Login_Response_Model;
import net.selvador.easyearn.instant.payout.Model.XXX_MainResponseModel;
import net.selvador.easyearn.instant.payout.Model.XXX_Request_Model;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_Cipher;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XXX_SignIn_Async {
    public final Activity activity;
    /**
     * The same instance encrypts the request and decrypts the reply inside the callback.
     */
    public final XXX_Cipher cipher;

    /**
     * Everything happens in the constructor. Creating an instance starts the request, and the
     * callback keeps working with the fields after the constructor returns.
     */
    public XXX_SignIn_Async(final XXX_SignIn_Activity activity, XXX_Request_Model requestModel) {
        this.activity = activity;
        cipher = new XXX_Cipher();

        // The push subscription id is saved first because the payload below reads it back from
        // preferences under the same key.
        XXX_SharedPrefs.getInstance().putString("subscribeID", OneSignal.getUser().getPushSubscription().getId());

        try {
            // The loader is closed in onResponse, in onFailure, or in the outer catch if building
            // the request fails.
            XXX_CommonMethods.showProgressLoader(activity);

            JSONObject jobj = new JSONObject();
            // trim() is called on every model field, so a null field throws. The outer catch then
            // closes the loader without any alert.
            jobj.put("1L680P", requestModel.getFirstName().trim());
            jobj.put("TOPQRW", requestModel.getLastName().trim());
            jobj.put("0W002D", requestModel.getEmailId().trim());
            jobj.put("VT25QP", requestModel.getProfileImage().trim());
            jobj.put("MW80WH", requestModel.getReferralCode().trim());
            jobj.put("JYRYTE", XXX_SharedPrefs.getInstance().getString("subscribeID"));
            jobj.put("G70WHF", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jobj.put("BI4WSM", XXX_SharedPrefs.getInstance().getString("FCMregId"));
            jobj.put("TA4AD2", XXX_SharedPrefs.getInstance().getString("AdID"));
            // A stored referral value is sent as is; otherwise the key is still sent, with an
            // empty string.
            if ((XXX_SharedPrefs.getInstance().getString("ReferData")).length() > 0) {
                jobj.put("DGHDFGH1", XXX_SharedPrefs.getInstance().getString("ReferData"));
            } else {
                jobj.put("DGHDFGH1", "");
            }
            jobj.put("B7HD8DECVS", "1");
            jobj.put("TOD1OZ", Build.MODEL);
            jobj.put("TKXYQW", Build.VERSION.RELEASE);
            jobj.put("XTOW3T", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jobj.put("DFZHLG", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jobj.put("GAH9G9", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jobj.put("WDRR16", XXX_CommonMethods.getDeviceDetails(activity));
            jobj.put("CVBDCB", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The value, from 1 to 1000000, goes into the encrypted payload and is also passed
            // unencrypted as the second argument of Login.
            int random = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jobj.put("RANDOM", random);

            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            // The payload is serialized, encrypted and hex-encoded.
            final Call<XXX_ApiResponse> call = apiInterface.Login(XXX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), XXX_Cipher.bytesToHex(cipher.encrypt(jobj.toString())));

            // Retrofit on Android delivers both callbacks on the main thread, so they can touch
            // the activity and show dialogs directly.
            call.enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {

                    // The body is null for HTTP error responses. The decrypt call then throws and
                    // is caught with an alert, and the loader has already been dismissed.
                    XXX_ApiResponse body = response.body();

                    try {
                        XXX_CommonMethods.dismissProgressLoader();

                        String result = new String(cipher.decrypt(body.getEncrypt()));
                        // A status other than "5", "1", "0" or "2" ends here with no message, and
                        // the loader already closed.
                        XXX_Login_Response_Model data = new Gson().fromJson(result, XXX_Login_Response_Model.class);

                        // Status "5" is handed to the shared handler before adFailUrl is set.
                        // The other statuses update that URL first.
                        if (data.getStatus().equals("5")) {

                            XXX_CommonMethods.logout(activity);

                        } else {
                            XXX_AdsUtils.adFailUrl = data.getAdFailUrl();

                            if (data.getStatus().equals("1")) {

                                // The session is saved before the main screen starts, so it can
                                // read the login state and token at once.
                                XXX_SharedPrefs.getInstance().putString("User_Details", new Gson().toJson(data.getUserDetails()));
                                XXX_SharedPrefs.getInstance().putString("userId", data.getUserDetails().getUserId());
                                XXX_SharedPrefs.getInstance().putString("userToken", data.getUserDetails().getUserToken());
                                XXX_SharedPrefs.getInstance().putBoolean("isLogin", true);
                                XXX_SharedPrefs.getInstance().putString("EarnedPoints", data.getUserDetails().getEarningPoint());

                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("isFromLogin", true);
                                try {
                                    // With no cached "HomeData", Gson returns null, the null model
                                    // throws on its first call, and the inner catch skips the SDK
                                    // setup; navigation still goes ahead.
                                    String s = XXX_SharedPrefs.getInstance().getString("HomeData");
                                    XXX_MainResponseModel data1 = new Gson().fromJson(s, XXX_MainResponseModel.class);

                                    if (!XXX_CommonMethods.isStringNullOrEmpty(data1.getIsShowMelrafen())) {
                                        if (data1.getIsShowMelrafen().matches("1")) {
                                            ((XXX_ApplicationController) activity.getApplication()).initMelrafen();
                                        }
                                    }
                                    if (!XXX_CommonMethods.isStringNullOrEmpty(data1.getIsShowPlaytimeSDK())) {
                                        if (data1.getIsShowPlaytimeSDK().matches("1")) {
                                            XXX_ApplicationController.InitializeSDK();
                                        }
                                    }
                                    if (!XXX_CommonMethods.isStringNullOrEmpty(data1.getIsShowPubScale())) {
                                        if (data1.getIsShowPubScale().matches("1")) {
                                            ((XXX_ApplicationController) activity.getApplication()).initPubScale();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // finishAffinity closes the sign-in screen and any others below it
                                // in the task, so Back cannot return to them.
                                activity.startActivity(intent);
                                activity.finishAffinity();


                            } else if (data.getStatus().equals("0")) {
                                // Statuses "0" and "2" are handled the same way: the server's
                                // message is shown and the user stays on the sign-in screen.
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), data.getMessage(), false);

                            } else if (data.getStatus().equals("2")) {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), data.getMessage(), false);

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Covers a null body, failed decryption, bad JSON, a null status and
                        // errors while saving the session.
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }

                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    // A cancelled call ends quietly after the loader is closed; any other failure
                    // shows the connection alert.
                    if (!call.isCanceled()) {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });


        } catch (Exception e) {
            // Reached only when building or sending the request fails. The loader is closed and no
            // message is shown.
            e.printStackTrace();
            XXX_CommonMethods.dismissProgressLoader();
        }

    }
}
