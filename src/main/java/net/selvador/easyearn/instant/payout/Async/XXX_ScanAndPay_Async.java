/*
 * Submits a scan-and-pay request built from two labelled inputs, an option id and a point amount,
 * together with stored session values and device details. The constructor encrypts the JSON
 * payload with the cipher field, hex-encodes it and enqueues a Retrofit call, sending the random
 * number both inside the payload and as its own argument. The reply is decrypted with the same
 * cipher instance. Status "5" logs the user out; any other status refreshes the ad-fail URL and
 * the token and passes the whole model to the activity. No progress loader is shown or dismissed
 * in this class.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_ScanAndPay_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_FinalWithdrawPointsResponseModel;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_Cipher;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XXX_ScanAndPay_Async {

    /**
     * This is stored as a plain Activity, but the constructor accepts only
     * XXX_ScanAndPay_Activity, so the cast in the callback holds.
     */
    public final Activity activity;
    public final XXX_Cipher cipher;

    public XXX_ScanAndPay_Async(XXX_ScanAndPay_Activity activity, String primaryLabel, String primaryInput, String optionId, String secondaryLabel, String secondaryInput, String points) {
        this.activity = activity;
        this.cipher = new XXX_Cipher();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("0ZSGGE", primaryLabel);
            jsonObject.put("DNEO6P", primaryInput);
            jsonObject.put("PYQJAO", optionId);
            jsonObject.put("DOVV9P", secondaryLabel);
            jsonObject.put("IWTTFB", secondaryInput);
            jsonObject.put("H7TXDW", points);
            jsonObject.put("TE77WG", XXX_SharedPrefs.getInstance().getString("userId"));
            // The stored user token is read directly, with no isLogin check or fallback. The same
            // value is sent as the first call argument.
            jsonObject.put("NCJAKE", XXX_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("H5GGQW", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("2JX3OE", Build.MODEL);
            jsonObject.put("SDADF", Build.VERSION.RELEASE);
            jsonObject.put("DGUISD", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("ZXCCZX", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("ZXZXC", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("HO8IGG", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // Drawn once so the payload's RANDOM field and the second call argument match, for
            // example 9071 in both.
            int randomNumber = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNumber);
            XXX_ApiInterface service = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            service.scanAndPay(
                    XXX_SharedPrefs.getInstance().getString("userToken"),
                    String.valueOf(randomNumber)
                    ,
                    XXX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()))
            ).enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    XXX_ApiResponse body = response.body();
                    try {
                        // The cipher field used for the request also decrypts the reply, so the
                        // field must outlive the constructor.
                        String decrypted = new String(cipher.decrypt(body.getEncrypt()));
                        XXX_FinalWithdrawPointsResponseModel model = new Gson().fromJson(decrypted, XXX_FinalWithdrawPointsResponseModel.class);
                        // status "5" is handled separately before anything else
                        boolean isInvalid = model.getStatus().equals("5");
                        // Returning here skips the ad-fail URL, the token update, the activity
                        // callback and the in-app event.
                        if (isInvalid) {
                            XXX_CommonMethods.logout(activity);
                            return;
                        }
                        // This is a static field shared with the ad utilities, overwritten on
                        // every reply other than status "5", even with null.
                        XXX_AdsUtils.adFailUrl = model.getAdFailUrl();

                        // The token is replaced only when the reply carries a non-empty one. This
                        // happens before the activity gets the model, and the model is passed on
                        // whatever its status is, so any branching on status is left to the
                        // activity.
                        if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                            XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                        }


                        ((XXX_ScanAndPay_Activity) activity).onScanAndPayResponse(model);

                        // The event fires after the activity callback, and only when the reply
                        // names a non-empty event.
                        if (!XXX_CommonMethods.isStringNullOrEmpty(model.getTigerInApp())) {
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Decryption, parsing or status-reading failures end here with a generic
                        // alert. This also catches any exception thrown by the activity's handler.
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }
                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    // Cancelled calls are ignored silently; any other failure shows the connection
                    // alert.
                    if (call.isCanceled()) {
                    } else {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // A failure before enqueue is only logged. No request is sent and the user sees
            // nothing.
            e.printStackTrace();
        }
    }
}
