/*
 * Loads the daily login data for the current user and passes every recognised reply to the daily
 * login screen. The constructor shows a loader, builds a JSON body of the user id, auth token,
 * Android ID, ad id, device and app details, open counts and a random number, and queues the call
 * with that body as plain JSON text. The callback closes the loader, decrypts and parses the
 * reply, logs out on status 5, and otherwise updates the stored token and the static ad-fail URL
 * before handing the model on. Statuses 0 and 2 raise no alert here; the activity receives the
 * model for them too.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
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

public class XXX_Get_DailyLogin_Async {


    public final XXX_Cipher cipher;
    public final Activity activity;

    /**
     * The object is the request: building it queues the call, and the constructor returns before
     * any reply.
     */
    public XXX_Get_DailyLogin_Async(final Activity activity) {
        this.activity = activity;

        cipher = new XXX_Cipher();
        try {
            XXX_CommonMethods.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("PQWUFG", XXX_SharedPrefs.getInstance().getString("userId"));
            // Same choice as the call's first argument: userToken when isLogin is true, otherwise
            // the constant token.
            jsonObject.put("VSCVCV", XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken());
            // The Android ID appears twice in the body, here and under a second key below, with
            // one value.
            jsonObject.put("0D2NH2", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObject.put("JGCACO", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("VLHIZI", Build.MODEL);
            jsonObject.put("SY7SHSHS", Build.VERSION.RELEASE);
            jsonObject.put("PKQQ7F", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("IIRZY1", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("ODTD5D", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("4CT776A", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The same r is sent inside the body and, as text, as the call's second argument; for
            // r = 77 that is 77 and "77".
            int r = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", r);

            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            String json = jsonObject.toString();

            Call<XXX_ApiResponse> call = apiInterface.getDailyAsync(XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(), String.valueOf(r), json);
            call.enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {

                    // Retrofit gives null here for unsuccessful HTTP responses, which the decrypt
                    // turns into the catch's alert.
                    XXX_ApiResponse responseBody = response.body();
                    try {
                        // Closed before decoding so the loader goes away whatever happens next.
                        XXX_CommonMethods.dismissProgressLoader();

                        // A response without a body makes this line throw, which ends in the catch
                        // below with its alert.
                        byte[] decrypt = cipher.decrypt(responseBody.getEncrypt());
                        Gson gson = new Gson();
                        String json1 = new String(decrypt);
                        XXX_Daily_Bonus_Data_Model apiResponse = gson.fromJson(json1, XXX_Daily_Bonus_Data_Model.class);

                        // Status "5" goes only to logout; none of the steps below run
                        // for it.
                        if (apiResponse.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                        } else {

                            // Overwritten on every non-logout reply, including statuses 0 and 2.
                            XXX_AdsUtils.adFailUrl = apiResponse.getAdFailUrl();

                            // A non-empty token in the reply becomes the stored one for later
                            // logged-in requests.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(apiResponse.getUserToken())) {
                                XXX_SharedPrefs.getInstance().putString("userToken", apiResponse.getUserToken());
                            }
                            if (apiResponse.getStatus().equals("1")) {

                                // Statuses 1, 0 and 2 do the same thing: the model, with its
                                // status, goes to onDailyLoginLoaded; any other activity drops it,
                                // and any other status reaches no handler.
                                if (activity instanceof XXX_DailyLogin_Activity) {
                                    ((XXX_DailyLogin_Activity) activity).onDailyLoginLoaded(apiResponse);
                                }
                            } else if (apiResponse.getStatus().equals("0")) {

                                if (activity instanceof XXX_DailyLogin_Activity) {
                                    ((XXX_DailyLogin_Activity) activity).onDailyLoginLoaded(apiResponse);
                                }
                            } else if (apiResponse.getStatus().equals("2")) {
                                if (activity instanceof XXX_DailyLogin_Activity) {
                                    ((XXX_DailyLogin_Activity) activity).onDailyLoginLoaded(apiResponse);
                                }
                            }

                            // Runs for every non-logout status once the reply names an event.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(apiResponse.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(apiResponse.getTigerInApp());
                            }

                        }


                    } catch (Exception e) {
                        // Reached for a null body, failed decrypt, malformed JSON or missing
                        // status; this is the only alert this class shows for a received reply.
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }

                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    // Cancelled calls only close the loader; other failures show the connection
                    // alert.
                    if (!call.isCanceled())
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

                }
            });

        } catch (Exception e) {
            // Any failure while building the body ends here: loader closed, no alert and no call
            // sent.
            XXX_CommonMethods.dismissProgressLoader();
            e.printStackTrace();
        }
    }

}
