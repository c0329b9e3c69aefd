/*
 * Sends a daily-login bonus claim as soon as the object is constructed, then hands the server's
 * reply back to the activity. The constructor shows a loader and puts the bonus id and points,
 * stored session values and device identifiers into one JSON object. It encrypts that object with
 * the cipher field, hex-encodes it and enqueues a Retrofit call, passing the same random number
 * both inside the payload and as its own argument. The callback dismisses the loader, decrypts the
 * reply with the same cipher instance, parses it and branches on its status string.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_DailyLogin_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_Daily_Bonus_Data_Model;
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

public class XXX_Save_DailyLogin_Async {

    /**
     * Kept as a field so the asynchronous callback decrypts with the same cipher instance that
     * encrypted the request.
     */
    public final XXX_Cipher cipher;
    public final XXX_DailyLogin_Activity activity;

    /**
     * Creating the object is what sends the request, since all the work runs here; no method has
     * to be called afterwards.
     */
    public XXX_Save_DailyLogin_Async(XXX_DailyLogin_Activity activity, String dailyBonusId, String dailyBonusPoint) {
        this.activity = activity;
        this.cipher = new XXX_Cipher();
        try {
            XXX_CommonMethods.showProgressLoader(activity);
            JSONObject params = new JSONObject();
            params.put("XSO15B", XXX_SharedPrefs.getInstance().getString("userId"));
            // If the stored isLogin flag is true, the stored user token is used; otherwise the
            // token from the constants class is used. The header argument of the call below
            // repeats this rule.
            params.put("PM3VWK", XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken());
            params.put("TG529U", dailyBonusId);
            params.put("0R29CF", dailyBonusPoint);
            params.put("WDSE3X", XXX_SharedPrefs.getInstance().getString("AdID"));
            params.put("ZXCZXCZ", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            params.put("FGFDGF", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            params.put("R5U67YG", XXX_CommonMethods.getDeviceDetails(activity));
            params.put("GE0IXN", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            params.put("M0GMFO", Build.MODEL);
            params.put("R50IGH", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            params.put("XCZZZXZ", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // Drawn once and reused, so the payload's RANDOM field and the second call argument
            // carry the same value, for example 48213 in both.
            int randomNumber = XXX_CommonMethods.getRandomNumber(1, 1000000);

            params.put("RANDOM", randomNumber);
            XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class).saveDailyBonus(
                    XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(),
                    String.valueOf(randomNumber)
                    ,
                    XXX_Cipher.bytesToHex(this.cipher.encrypt(params.toString()))
            ).enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    XXX_Daily_Bonus_Data_Model model;
                    String decrypted;
                    XXX_ApiResponse body = response.body();
                    try {
                        // The loader is dismissed before any branch, so it closes on the logout,
                        // success, message and error paths alike.
                        XXX_CommonMethods.dismissProgressLoader();
                        decrypted = new String(cipher.decrypt(body.getEncrypt()));
                        model = new Gson().fromJson(decrypted, XXX_Daily_Bonus_Data_Model.class);
                        // status "5" is handled separately before anything else
                        boolean isInvalid = model.getStatus().equals("5");
                        // Returning here skips the ad-fail URL, the token update and the in-app
                        // event trigger that follow.
                        if (isInvalid) {
                            XXX_CommonMethods.logout(activity);
                            return;
                        }
                        // This is a static field shared with the ad utilities, and it is
                        // overwritten on every reply other than status "5", even when the reply's
                        // value is null.
                        XXX_AdsUtils.adFailUrl = model.getAdFailUrl();

                        // The stored token is replaced only when the reply carries a non-empty
                        // one; otherwise the current token stays.
                        if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                            XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                        }
                        // Statuses "1", "2" and "3" are handled alike. The activity is notified
                        // before EarnedPoints is written, so anything it reads from preferences
                        // inside that callback still sees the earlier value.
                        if (model.getStatus().equals("1") || model.getStatus().equals("2") || model.getStatus().equals("3")) {
                            activity.onDailyBonusSaved(model);
                            XXX_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
                        } else if (model.getStatus().equals("0")) {
                            // Any other status, such as "4", matches neither branch and shows
                            // nothing to the user.
                            activity.showMessageDialog("Daily Login", model.getMessage());
                        }

                        // The in-app messaging event fires for any status other than "5", but only
                        // when the reply names a non-empty event.
                        if (!XXX_CommonMethods.isStringNullOrEmpty(model.getTigerInApp())) {
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure in decrypting, parsing or reading the status ends here, and
                        // the user gets a generic alert.
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }
                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    // Cancelled calls only close the loader; every other failure also shows the
                    // connection alert.
                    XXX_CommonMethods.dismissProgressLoader();

                    if (call.isCanceled()) {
                    } else {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failure before enqueue, such as while building the JSON or encrypting, only closes
            // the loader. No dialog is shown and no request goes out.
            XXX_CommonMethods.dismissProgressLoader();
        }
    }
}
