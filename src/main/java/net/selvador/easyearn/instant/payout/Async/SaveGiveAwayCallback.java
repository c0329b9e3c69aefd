/*
 * Handles the reply to the giveaway-save request sent by XXX_SaveGiveAway_Async. It decrypts the
 * reply's encrypted field with the owner's cipher and parses it into a giveaway model. Status "5"
 * logs the user out. Any other status updates the ad-fail URL and the stored token, passes the
 * model to the giveaway screen and may fire an in-app messaging event. Network failures and
 * exceptions during handling both end in an alert after the loader is dismissed.
 */
package net.selvador.easyearn.instant.payout.Async;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_GiveAway_Activity;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_GiveAwayModel;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveGiveAwayCallback implements Callback<XXX_ApiResponse> {
    /**
     * Its cipher decrypts the reply.
     */
    public final XXX_SaveGiveAway_Async owner;
    public final XXX_GiveAway_Activity activity;

    @Override
    public final void onFailure(Call<XXX_ApiResponse> call, Throwable th) {
        XXX_CommonMethods.dismissProgressLoader();
        // A cancelled call dismisses the loader but shows no alert.
        if (!call.isCanceled()) {
            XXX_CommonMethods.showAlertDialog(this.activity, this.activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond." +
                    " please check your internet connection & try again.", false);
        }
    }

    @Override
    public final void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
        // When the body is null, decryption throws, and the catch block logs the error and
        // alerts the user.
        XXX_ApiResponse apiResponse = response.body();
        XXX_GiveAwayModel model = null;
        try {
            XXX_CommonMethods.dismissProgressLoader();
            // Any failure in decrypting or parsing jumps to the catch block and shows the generic
            // alert.
            model = new Gson().fromJson(new String(owner.cipher.decrypt(apiResponse.getEncrypt())), XXX_GiveAwayModel.class);
            // Status "5" skips every later step, including the in-app event.
            if (model.getStatus().equals("5")) {
                XXX_CommonMethods.logout(this.activity);
            } else {
                XXX_AdsUtils.adFailUrl = model.getAdFailUrl();
                if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                    XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                }
                // Every status other than "5" reaches the screen unchanged. No message alert is
                // shown here for error statuses.
                if (this.activity instanceof XXX_GiveAway_Activity)
                    this.activity.setData(model);

                // The event is fired only for a non-empty name and only on the non-logout path.
                if (!XXX_CommonMethods.isStringNullOrEmpty(model.getTigerInApp()))
                    FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
            }
        } catch (Exception e) {
            e.printStackTrace();
            XXX_CommonMethods.showAlertDialog(this.activity, this.activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
        }
    }

    public SaveGiveAwayCallback(XXX_SaveGiveAway_Async async, XXX_GiveAway_Activity activity) {
        this.owner = async;
        this.activity = activity;
    }
}
