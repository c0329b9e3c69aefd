/*
 * Handles the reply to the payment-details request sent by XXX_PaymentDetails_Async. It decrypts
 * the reply's encrypted field with the owner's cipher, parses it into a point-history model and
 * branches on its status. Status "5" logs the user out. Otherwise it updates the ad-fail URL and
 * the stored token, then either passes the model to the scan-and-pay screen on status "1" or shows
 * the server's message. A network failure or any exception shows an alert once the loader is
 * dismissed.
 */
package net.selvador.easyearn.instant.payout.Async;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_ScanAndPayDetails_Activity;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_PointHistoryModel;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentDetailsCallback implements Callback<XXX_ApiResponse> {
    /**
     * Its cipher decrypts the reply.
     */
    public final XXX_PaymentDetails_Async owner;
    public final XXX_ScanAndPayDetails_Activity activity;

    @Override
    public final void onFailure(Call<XXX_ApiResponse> call, Throwable th) {
        XXX_CommonMethods.dismissProgressLoader();
        // Cancelled calls stay silent apart from dismissing the loader.
        if (!call.isCanceled()) {
            XXX_CommonMethods.showAlertDialog(this.activity, this.activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond." +
                    " please check your internet connection & try again.", false);
        }
    }

    @Override
    public final void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
        // A null body throws inside the try block, which leaves the dialog dismissed and shows an
        // alert.
        XXX_ApiResponse apiResponse = response.body();
        XXX_PointHistoryModel model = null;
        try {
            XXX_CommonMethods.dismissProgressLoader();
            // A null body, bad cipher text or malformed JSON throws here and is turned into the
            // generic alert.
            model = new Gson().fromJson(new String(owner.cipher.decrypt(apiResponse.getEncrypt())), XXX_PointHistoryModel.class);
            // Logout skips the token and ad-URL updates, but not the in-app event check further
            // down.
            if (model.getStatus().equals("5")) {
                XXX_CommonMethods.logout(this.activity);
            } else {
                XXX_AdsUtils.adFailUrl = model.getAdFailUrl();
                if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                    XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                }
                // Only "1" updates the screen. Every other status, including unknown ones, shows
                // the server's message, which may be whatever the reply held.
                if (model.getStatus().equals("1")) {
                    if (this.activity instanceof XXX_ScanAndPayDetails_Activity)
                        this.activity.setData(model);
                } else {
                    XXX_CommonMethods.showAlertDialog(this.activity, this.activity.getString(R.string.app_name), model.getMessage(), false);
                }
            }
            // This check sits outside the status branch, so a non-empty event name is triggered
            // even after a status "5" logout.
            if (!XXX_CommonMethods.isStringNullOrEmpty(model.getTigerInApp()))
                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());

        } catch (Exception e) {
            e.printStackTrace();
            XXX_CommonMethods.showAlertDialog(this.activity, this.activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
        }
    }

    public PaymentDetailsCallback(XXX_PaymentDetails_Async async, XXX_ScanAndPayDetails_Activity activity) {
        this.owner = async;
        this.activity = activity;
    }
}
