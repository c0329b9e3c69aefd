/*
 * Handles the reply to the offer-wall request sent by XXX_OfferWalls_Async. It decrypts the
 * reply's encrypted field with the owner's cipher, parses it with Gson into an offer-wall model
 * and branches on the model's status string. Status "5" logs the user out. Any other status first
 * refreshes shared state: the ad-fail URL, the stored token and the points. It then either passes
 * the model to the offer-wall screen or shows the server's message, caches the model as JSON and
 * may fire an in-app messaging event. Network failures and any exception while handling the reply
 * end in an alert, after the progress loader has been dismissed.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_OfferWallsActivity;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_OfferWallsResponseModel;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OfferWallsCallback implements Callback<XXX_ApiResponse> {
    /**
     * Kept so that the reply is decrypted with the same cipher instance that encrypted the
     * request.
     */
    public final XXX_OfferWalls_Async owner;
    public final Activity activity;

    @Override
    public final void onFailure(Call<XXX_ApiResponse> call, Throwable th) {
        XXX_CommonMethods.dismissProgressLoader();
        // A cancelled call gets no alert, but the loader above is still dismissed.
        if (!call.isCanceled()) {
            XXX_CommonMethods.showAlertDialog(this.activity, this.activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond." +
                    " please check your internet connection & try again.", false);
        }
    }

    @Override
    public final void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
        // The body can be null on a non-success HTTP reply; the resulting exception is caught
        // below with an alert, after the dialog has already been dismissed.
        XXX_ApiResponse apiResponse = response.body();
        XXX_OfferWallsResponseModel model = null;
        try {
            XXX_CommonMethods.dismissProgressLoader();
            // Decryption yields bytes that become a String in the platform default charset before
            // Gson parses them. A null body, undecryptable text or malformed JSON all throw here
            // and end in the catch block.
            model = new Gson().fromJson(new String(owner.cipher.decrypt(apiResponse.getEncrypt())), XXX_OfferWallsResponseModel.class);
            // Status "5" skips all later steps, so no shared state is updated and nothing is
            // cached. A null status throws and lands in the catch block.
            if (model.getStatus().equals("5")) {
                XXX_CommonMethods.logout(this.activity);
            } else {
                // This static field is overwritten on every reply that is not a logout, even when
                // the reply carries no URL.
                XXX_AdsUtils.adFailUrl = model.getAdFailUrl();
                // Null or empty values are skipped, so a reply without a token or points keeps the
                // stored ones.
                if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                    XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                }
                if (!XXX_CommonMethods.isStringNullOrEmpty(model.getEarningPoint()))
                    XXX_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());

                // Statuses "1" and "2" both hand the model to the screen and "0" shows the server
                // message. Any other status does neither but still reaches the caching below.
                if (model.getStatus().equals("1")) {

                    // The field is typed as a plain Activity, so the model is passed only when the
                    // caller really is the offer-wall screen.
                    if (this.activity instanceof XXX_OfferWallsActivity)
                        ((XXX_OfferWallsActivity) this.activity).setData(model);

                } else if (model.getStatus().equals("0")) {
                    XXX_CommonMethods.showAlertDialog(this.activity, this.activity.getString(R.string.app_name), model.getMessage(), false);
                } else if (model.getStatus().equals("2")) {
                    if (this.activity instanceof XXX_OfferWallsActivity)
                        ((XXX_OfferWallsActivity) this.activity).setData(model);
                }
                // The model is cached for every status except "5", including the "0" error case.
                XXX_SharedPrefs.getInstance().putString("OfferWallsData", new Gson().toJson(model));
                // The in-app messaging event name comes from the server and is triggered only when
                // non-empty.
                if (!XXX_CommonMethods.isStringNullOrEmpty(model.getTigerInApp()))
                    FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
            }

        } catch (Exception e) {
            e.printStackTrace();
            XXX_CommonMethods.showAlertDialog(this.activity, this.activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
        }
    }

    public OfferWallsCallback(XXX_OfferWalls_Async async, Activity activity) {
        this.owner = async;
        this.activity = activity;
    }
}
