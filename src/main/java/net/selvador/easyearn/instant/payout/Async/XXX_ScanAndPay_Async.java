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
 * Sends one scan-and-pay request when constructed and hands the decrypted reply to the
 * scan-and-pay screen. Unlike the daily-login request, this shows no progress dialog.
 */
public class XXX_ScanAndPay_Async {

    public final Activity activity;
    public final XXX_Cipher cipher;

    public XXX_ScanAndPay_Async(XXX_ScanAndPay_Activity activity, String paymentId, String payeeName, String amount, String price, String blocks, String remark) {
        this.activity = activity;
        this.cipher = new XXX_Cipher();

        try {
            JSONObject log = new JSONObject();
            log.put("0ZSGGE", paymentId);
            log.put("DNEO6P", payeeName);
            log.put("PYQJAO", amount);
            log.put("DOVV9P", price);
            log.put("IWTTFB", blocks);
            log.put("H7TXDW", remark);
            log.put("TE77WG", XXX_SharedPrefs.getInstance().getString("userId"));
            // Only the stored user token is used here, in the payload and in the header, with no
            // fallback token for users who are not logged in.
            log.put("NCJAKE", XXX_SharedPrefs.getInstance().getString("userToken"));
            log.put("H5GGQW", XXX_SharedPrefs.getInstance().getString("AdID"));
            log.put("2JX3OE", Build.MODEL);
            log.put("SDADF", Build.VERSION.RELEASE);
            log.put("DGUISD", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            log.put("ZXCCZX", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            log.put("ZXZXC", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            log.put("HO8IGG", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            int randomNumber = XXX_CommonMethods.getRandomNumber(1, 1000000);
            // The random value is in the encrypted payload and also in the request argument, so
            // the two match for this request.
            log.put("RANDOM", randomNumber);
            XXX_ApiInterface service = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            XXX_Cipher.bytesToHex(cipher.encrypt(log.toString()));
            service.scanAndPay(
                    XXX_SharedPrefs.getInstance().getString("userToken"),
                    String.valueOf(randomNumber)
                    ,
                    XXX_Cipher.bytesToHex(cipher.encrypt(log.toString()))
            ).enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    XXX_ApiResponse response2 = response.body();
                    try {
                        String decrypted = new String(cipher.decrypt(response2.getEncrypt()));
                        XXX_FinalWithdrawPointsResponseModel points = new Gson().fromJson(decrypted, XXX_FinalWithdrawPointsResponseModel.class);
                        new Gson().toJson(points);
                        // status "5" is handled separately before anything else
                        boolean isInvalid = points.getStatus().equals("5");
                        // For an invalid session, this returns before the ad-fail URL, the token
                        // and the screen callback are touched.
                        if (isInvalid) {
                            XXX_CommonMethods.logout(activity);
                            return;
                        }
                        XXX_AdsUtils.adFailUrl = points.getAdFailUrl();

                        // The current token is kept when the reply carries an empty one.
                        if (!XXX_CommonMethods.isStringNullOrEmpty(points.getUserToken())) {
                            XXX_SharedPrefs.getInstance().putString("userToken", points.getUserToken());
                        }


                        // This cast always holds, because the constructor only accepts the
                        // scan-and-pay activity. Every status other than 5 is passed on, and the
                        // activity decides what to do with it.
                        XXX_ScanAndPay_Activity scanAndPayActivity = (XXX_ScanAndPay_Activity) activity;
                        scanAndPayActivity.onScanAndPayResponse(points);

                        if (!XXX_CommonMethods.isStringNullOrEmpty(points.getTigerInApp())) {
                            FirebaseInAppMessaging.getInstance().triggerEvent(points.getTigerInApp());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }
                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    // A cancelled call fails silently; other failures show the timeout alert.
                    if (call.isCanceled()) {
                    } else {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
