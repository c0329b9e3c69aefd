/*
 * Fetches the list for one withdraw type id and hands the decrypted reply to the screen that shows
 * it. The constructor does all the work: it shows a loader, builds a JSON body from the type id,
 * the stored user id and a random number, picks the auth token and queues the call. The callback
 * closes the loader, decrypts and parses the reply, and routes it by its status string, updating
 * the stored user token and the static ad-fail URL in XXX_AdsUtils on the way. The body goes to
 * the API call as plain JSON text, not through the cipher.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_WithdrawTypeList_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_WithdrawTypeListResponseModel;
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

public class XXX_GetWithdrawTypeList_Async {

    public final XXX_Cipher cipher;
    public final Activity activity;

    /**
     * Creating the object is the request: the constructor returns as soon as the call is queued,
     * and the result reaches the activity only through the callback.
     */
    public XXX_GetWithdrawTypeList_Async(final Activity activity, String withdrawTypeId) {
        this.activity = activity;

        cipher = new XXX_Cipher();
        try {
            // Every ending closes this loader: both callbacks dismiss it, and so does the outer
            // catch when building the request fails.
            XXX_CommonMethods.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("MTOG4J", withdrawTypeId);
            jsonObject.put("L03WLM", XXX_SharedPrefs.getInstance().getString("userId"));

            // The same number goes into the body as RANDOM and, as text, into the call's second
            // argument, so for r = 4821 the body holds 4821 and the argument is "4821".
            int r = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", r);

            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            String json = jsonObject.toString();

            // First argument is the stored userToken when isLogin is true, otherwise the constant
            // token from XXX_ConstantsValues.
            Call<XXX_ApiResponse> call = apiInterface.getWithdrawTypeList(XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(), String.valueOf(r), json);
            call.enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {

                    // Retrofit gives a null body for unsuccessful HTTP responses.
                    XXX_ApiResponse responseBody = response.body();
                    try {
                        // Dismissed before any decoding, so the loader closes even when the steps
                        // below throw.
                        XXX_CommonMethods.dismissProgressLoader();

                        // A response without a body makes this line throw, which ends in the catch
                        // below with its alert.
                        byte[] decrypt = cipher.decrypt(responseBody.getEncrypt());
                        Gson gson = new Gson();
                        String json1 = new String(decrypt);
                        XXX_WithdrawTypeListResponseModel apiResponse = gson.fromJson(json1, XXX_WithdrawTypeListResponseModel.class);

                        // Status "5" goes only to logout; the ad URL, token and in-app
                        // steps below are skipped for it.
                        if (apiResponse.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                        } else {

                            // Overwritten on every non-logout reply, whatever its status.
                            XXX_AdsUtils.adFailUrl = apiResponse.getAdFailUrl();

                            // A non-empty token in the reply replaces the stored one, which later
                            // logged-in requests send; an empty one keeps the old token.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(apiResponse.getUserToken())) {
                                XXX_SharedPrefs.getInstance().putString("userToken", apiResponse.getUserToken());
                            }
                            if (apiResponse.getStatus().equals("1")) {

                                // When the call was started from any other activity, a successful
                                // list is dropped without notice.
                                if (activity instanceof XXX_WithdrawTypeList_Activity) {
                                    ((XXX_WithdrawTypeList_Activity) activity).onWithdrawTypeListLoaded(apiResponse);
                                }
                            } else if (apiResponse.getStatus().equals("0")) {
                                // Statuses 0 and 2 both show the server's message; a status other
                                // than 0, 1, 2 or 5 shows nothing but still runs the token, ad URL
                                // and in-app steps.
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), false);
                            } else if (apiResponse.getStatus().equals("2")) {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), false);
                            }

                            if (!XXX_CommonMethods.isStringNullOrEmpty(apiResponse.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(apiResponse.getTigerInApp());
                            }

                        }


                    } catch (Exception e) {
                        // Reached for a null body, a failed decrypt, malformed JSON or a missing
                        // status, since equals is called on getStatus().
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }


                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    // A cancelled call only closes the loader; any other failure, such as no
                    // network or a timeout, shows the connection alert.
                    if (!call.isCanceled())
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

                }
            });

        } catch (Exception e) {
            // A failure while building the request ends here with the loader closed, no alert and
            // no call sent.
            e.printStackTrace();
            XXX_CommonMethods.dismissProgressLoader();
        }
    }

}
