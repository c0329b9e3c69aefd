/*
 * Refreshes the user's earned points from the server and shows them on the main screen. The
 * constructor shows a loader, builds a JSON body of the user id, stored token, Android ID, ad id,
 * device and app details and open counts plus a random number, encrypts it into hex text and
 * queues the call. The callback closes the loader, decrypts and parses the reply, and saves its
 * earning points to shared prefs as EarnedPoints. It then logs out on status 5, or updates the
 * stored token and the static ad-fail URL and, on status 1, writes the points into MainActivity's
 * text view.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.MainActivity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_MainResponseModel;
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

public class XXX_Get_WalletBalance_Async {

    public final XXX_Cipher cipher;
    public final Activity activity;

    /**
     * Creating the object sends the request; the constructor returns before any reply and hands
     * back no result.
     */
    public XXX_Get_WalletBalance_Async(final Activity activity) {
        this.activity = activity;

        cipher = new XXX_Cipher();
        try {
            XXX_CommonMethods.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("R59NKP", XXX_SharedPrefs.getInstance().getString("userId"));
            // Unlike the call's first argument, this key always takes the stored userToken, even
            // when isLogin is false.
            jsonObject.put("4XMH5C", XXX_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("SS5ERSFD", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObject.put("HLMNNW", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("74WDDX", Build.MODEL);
            jsonObject.put("QMW2GR", Build.VERSION.RELEASE);
            jsonObject.put("97PYML", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("JOJQSI", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("ALSXJ5", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            // Beside the single device fields, a combined value from
            // XXX_CommonMethods.getDeviceDetails is sent as well.
            jsonObject.put("ITDPNV", XXX_CommonMethods.getDeviceDetails(activity));
            jsonObject.put("SZG2LW", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // r goes into the encrypted body and, as text, as the call's second argument, so the
            // two always match.
            int r = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", r);

            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            // The request body is sent encrypted
            String json = XXX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()));


            // First argument is the stored userToken when isLogin is true, otherwise the constant
            // token.
            Call<XXX_ApiResponse> call = apiInterface.getWalletBalance(XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(), String.valueOf(r), json);
            call.enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {

                    // Null when the HTTP response is unsuccessful; the decrypt then throws into
                    // the catch.
                    XXX_ApiResponse responseBody = response.body();
                    try {
                        // Closed first so the loader goes away even when decoding fails.
                        XXX_CommonMethods.dismissProgressLoader();

                        // A response without a body makes this line throw, which ends in the catch
                        // below with its alert.
                        byte[] decrypt = cipher.decrypt(responseBody.getEncrypt());
                        Gson gson = new Gson();
                        String json1 = new String(decrypt);
                        XXX_MainResponseModel apiResponse = gson.fromJson(json1, XXX_MainResponseModel.class);

                        // Written before the status check, so EarnedPoints is replaced even for
                        // status 5 and even with an empty value; the later writes repeat it only
                        // when it is non-empty.
                        XXX_SharedPrefs.getInstance().putString("EarnedPoints", apiResponse.getEarningPoint());
                        // Status "5" goes only to logout; none of the steps below run
                        // for it.
                        if (apiResponse.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                        } else {

                            // Overwritten on every non-logout reply, whatever its status.
                            XXX_AdsUtils.adFailUrl = apiResponse.getAdFailUrl();

                            // Only a non-empty token replaces the stored one.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(apiResponse.getUserToken())) {
                                XXX_SharedPrefs.getInstance().putString("userToken", apiResponse.getUserToken());
                            }
                            if (!XXX_CommonMethods.isStringNullOrEmpty(apiResponse.getEarningPoint())) {
                                XXX_SharedPrefs.getInstance().putString("EarnedPoints", apiResponse.getEarningPoint());
                            }
                            if (apiResponse.getStatus().equals("1")) {

                                // Requires the caller to be MainActivity: any other activity makes
                                // this cast throw, which lands in the catch with the generic
                                // alert.
                                MainActivity mainActivity = (MainActivity) activity;
                                if (!XXX_CommonMethods.isStringNullOrEmpty(apiResponse.getEarningPoint())) {
                                    XXX_SharedPrefs.getInstance().putString("EarnedPoints", apiResponse.getEarningPoint());
                                    // The text shown is read back from shared prefs through
                                    // getEarnedPoints, not taken from the reply directly.
                                    mainActivity.tvEarnedPoints.setText(XXX_SharedPrefs.getInstance().getEarnedPoints());
                                }
                            } else if (apiResponse.getStatus().equals("0")) {
                                // Statuses 0 and 2 pass true as the alert's last argument, where
                                // the other alerts here pass false.
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), true);
                            } else if (apiResponse.getStatus().equals("2")) {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), true);
                            }

                            // Fires for every non-logout status once the reply names an event.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(apiResponse.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(apiResponse.getTigerInApp());
                            }

                        }


                    } catch (Exception e) {
                        // Covers a null body, failed decrypt, malformed JSON, a missing status and
                        // a failed cast.
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }


                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    // A cancelled call only closes the loader; any other failure shows the
                    // connection alert.
                    if (!call.isCanceled())
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

                }
            });

        } catch (Exception e) {
            // A failure while building or encrypting the body ends here: loader closed, no alert
            // and no call sent.
            XXX_CommonMethods.dismissProgressLoader();
            e.printStackTrace();
        }
    }

}
