/*
 * Reports a shared task offer URL to the server and returns the outcome to the task details
 * screen. The constructor shows a loader, builds a JSON payload from the URL, stored session
 * values and device details, encrypts it with the held cipher and enqueues the request. The same
 * cipher decrypts the reply into XXX_InviteResponseModel, which is dispatched by its status
 * string. The type passed in is kept in a field only so the callback can stamp it onto the model
 * before handing it to the activity.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_TaskDetails_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_InviteResponseModel;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_Cipher;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XXX_SaveShareOffer_Async {

    public final Activity activity;
    public final XXX_Cipher cipher;
    /**
     * Never sent to the server; on success it is copied onto the model, so the activity receives
     * it with the result.
     */
    public final String type;

    public XXX_SaveShareOffer_Async(XXX_TaskDetails_Activity activity, String url, String type) {
        this.activity = activity;
        cipher = new XXX_Cipher();
        this.type = type;
        // Any exception while building or encrypting the payload lands in the outer catch, which
        // only dismisses the loader: no request goes out and no message is shown.
        try {
            XXX_CommonMethods.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BSGXYX", url);
            jsonObject.put("G66BTP", XXX_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("FDGR65Y", XXX_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("CXGF45D", XXX_SharedPrefs.getInstance().getString("FCMregId"));
            jsonObject.put("BY67G", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("657YUTH", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("CVGBCVB", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("DFGFH", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("DFSGDRTG", Build.MODEL);
            jsonObject.put("567HNBN", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // random value sent both inside the payload and as a request parameter
            int rno = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", rno);
            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            // Unlike the puzzle request, the header token here is always the stored user token,
            // with no logged-out fallback.
            Call<XXX_ApiResponse> call = apiInterface.shareTaskOffer(XXX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(rno), XXX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    // body() is null for non-2xx replies, so the decrypt call below throws and the
                    // catch shows the generic alert.
                    final XXX_ApiResponse result = response.body();
                    try {
                        // Dismissed before decrypting so a decrypt or parse failure cannot leave
                        // the loader on screen.
                        XXX_CommonMethods.dismissProgressLoader();
                        byte[] encryptData;
                        encryptData = cipher.decrypt(result.getEncrypt());
                        String str = new String(encryptData);
                        XXX_InviteResponseModel model = new Gson().fromJson(str, XXX_InviteResponseModel.class);

                        // Status "5" logs out and skips the token update, the dispatch and the
                        // in-app trigger.
                        if (model.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                        } else {
                            XXX_AdsUtils.adFailUrl = model.getAdFailUrl();
                            // The token is stored before onShareOfferSaved runs, so the activity
                            // and later requests use the refreshed token; a null or empty token
                            // keeps the old one.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken()))
                                XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                            // Only status "1" reaches the activity; every other status, including
                            // unknown ones, shows the server message.
                            if (model.getStatus().equals("1")) {
                                // The check guards the cast; if it fails, status "1" produces
                                // neither a callback nor a dialog.
                                if (activity instanceof XXX_TaskDetails_Activity) {
                                    model.setType(type);
                                    ((XXX_TaskDetails_Activity) activity).onShareOfferSaved(model);
                                }
                            } else {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            }
                            // Fires for every status except "5", whatever the outcome above.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(model.getTigerInApp()))
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }

                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    // Cancelled calls only close the loader; other failures also show the
                    // connection alert.
                    if (!call.isCanceled()) {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            XXX_CommonMethods.dismissProgressLoader();
        }
    }
}
