/*
 * Builds a JSON body from the stored userId, userToken and AdID, the device model, the Android id
 * and a random number, and sends it as soon as the object is constructed; there is no separate
 * start method. The reply's encrypt field is decrypted and parsed by Gson into an
 * XXX_WalletPointHistoryModel. A status of "5" logs the user out and stops there. Otherwise the
 * ad-fail URL and any new token are stored; status "1" saves the earned points and hands the model
 * to the activity's pointFragment, and any other status shows the server's message. Decryption or
 * parsing errors, and network failures that were not cancelled, end in an alert dialog.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_PointsHistory_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_WalletPointHistoryModel;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_Cipher;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fetches the user's wallet point history (the points earned) for the points history screen's fragment. */
public class XXX_GetWalletPointHistory_Async {
    /**
     * Kept so the callback, which runs after the constructor returns, can reach pointFragment and
     * show dialogs.
     */
    public final XXX_PointsHistory_Activity activity;
    /**
     * Made once per request and used only to decrypt the reply.
     */
    public final XXX_Cipher cipher;

    public XXX_GetWalletPointHistory_Async(XXX_PointsHistory_Activity activity) {
        this.activity = activity;
        cipher = new XXX_Cipher();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", XXX_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("userToken", XXX_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("AdID", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("deviceName", Build.MODEL);
            // Read through the activity's content resolver, so the activity must be attached when
            // this object is built.
            jsonObject.put("deviceId", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The same random value goes into the body and the Secret header.
            int randomNumber = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNumber);
            // enqueue returns at once and Retrofit delivers the callback later on Android's main
            // thread, so each new instance sends exactly one request.
            XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class).getwalletPointHistory(XXX_SharedPrefs.getInstance().getString("userToken"),
                    String.valueOf(randomNumber), jsonObject.toString()).enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    try {
                        // A missing body (Retrofit gives null on a non-2xx reply), a null encrypt
                        // field or a null status throws here or on the next line, and the catch
                        // below shows the generic alert.
                        XXX_WalletPointHistoryModel model = new Gson().fromJson(new String(cipher.decrypt(response.body().getEncrypt())), XXX_WalletPointHistoryModel.class);
                        // Checked before anything is stored, so a logged-out session keeps no new
                        // token or points.
                        if (model.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                            return;
                        }
                        // Stored as given, null included, whatever the status other than "5".
                        XXX_AdsUtils.adFailUrl = model.getAdFailUrl();
                        // An empty or missing token keeps the stored one; a new one replaces it
                        // for later requests.
                        if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                            XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                        }
                        if (model.getStatus().equals("1")) {
                            XXX_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
                            activity.pointFragment.setData(model);
                        } else {
                            // Every status other than "1" and "5" ends here, with the server's own
                            // message.
                            XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                        }
                        // Runs after either the success or the error branch, never after a logout.
                        if (!XXX_CommonMethods.isStringNullOrEmpty(model.getTigerInApp())) {
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }
                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    // A cancelled call shows nothing; timeouts and every other failure show the
                    // connection alert.
                    if (!call.isCanceled()) {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Covers only the JSON building and call setup; errors inside the callbacks are caught
            // there.
            e.printStackTrace();
        }
    }
}
