/*
 * Asks the server for the status of one scan-and-pay transaction and passes the reply to the
 * waiting XXX_ScanAndPay_Activity. The constructor does all the work. It builds a JSON object from
 * the transaction id, values saved in XXX_SharedPrefs and device details, encrypts it with a new
 * XXX_Cipher and queues the call. The callback decrypts the reply with that same cipher instance
 * and may log out, replace the saved token, set the shared ad-fail URL or fire an in-app message
 * event. No progress loader is shown; callback failures show alert dialogs, while a failure
 * building the request is only printed.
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

/**
 * Creating an instance is the whole request; nothing else is called on it, and the two fields only
 * carry the activity and cipher into the callback.
 */
public class XXX_CheckScanAndPayStatus_Async {
    public final Activity activity;
    public final XXX_Cipher cipher;

    /**
     * The activity must be an XXX_ScanAndPay_Activity, because the reply is cast to it. With any
     * other activity the cast throws inside the callback and the user sees the generic error
     * dialog, and by then the new token has already been saved.
     */
    public XXX_CheckScanAndPayStatus_Async(Activity activity, String transactionId) {
        this.activity = activity;
        this.cipher = new XXX_Cipher();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LOOHQ1", transactionId);
            jsonObject.put("IO15W1", XXX_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("WEREWQR  ", XXX_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("W3EQWER", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("AQWEQWE", Build.MODEL);
            jsonObject.put("SADEQWE", Build.VERSION.RELEASE);
            jsonObject.put("EWQR", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("ZXCZC", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("SSDWE", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("ZXCZXC", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // One random value from 1 to 1000000 goes both inside the encrypted body and as the
            // plain second call argument, so the two carry the same number, for example 48213 in
            // each.
            int random = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);
            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            // The JSON goes as a hex string of the encrypted bytes. The token read here is the one
            // saved before this call; a new token from the reply only applies to later calls.
            apiInterface.getPaymentStatus(XXX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), XXX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())))
                    .enqueue(new Callback<XXX_ApiResponse>() {
                        @Override

                        public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                            // A call cancelled on purpose also ends here, but only other failures
                            // show the timeout dialog.
                            if (!call.isCanceled()) {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                            }
                        }

                        @Override
                        public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                            XXX_ApiResponse body = response.body();
                            try {
                                // A missing body makes this throw, and so do a decrypt or parse
                                // failure; all of these end in the catch below, which tells the
                                // user.
                                XXX_FinalWithdrawPointsResponseModel model = new Gson().fromJson(new String(cipher.decrypt(body.getEncrypt())), XXX_FinalWithdrawPointsResponseModel.class);
                                // Status "5" logs out at once and skips every later step, so the
                                // ad-fail URL and the saved token stay as they were.
                                if (model.getStatus().equals("5")) {
                                    XXX_CommonMethods.logout(activity);
                                    return;
                                }
                                XXX_AdsUtils.adFailUrl = model.getAdFailUrl();
                                // An empty or missing token in the reply keeps the saved one.
                                if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                                    XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                                }
                                ((XXX_ScanAndPay_Activity) activity).updatePaymentStatus(model);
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
        }
    }
}
