/*
 * Fetches the available withdraw types for the current user and passes them to the screen that
 * lists them. The constructor shows a loader, builds a JSON body of the user id, auth token,
 * device and app details, open counts and a random number, encrypts it with the instance's cipher
 * into hex text and queues the call. The callback closes the loader, decrypts the reply with that
 * same cipher, parses it and routes it by status. On the way it updates the stored user token and
 * the static ad-fail URL in XXX_AdsUtils, which other requests also read.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_WithdrawTypes_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_WithdrawTypeResponseModel;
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

public class XXX_GetWithdrawType_Async {


    public final XXX_Cipher cipher;
    public final Activity activity;

    /**
     * Queues the request and returns at once; results arrive only through the callback below.
     */
    public XXX_GetWithdrawType_Async(final Activity activity) {
        this.activity = activity;

        cipher = new XXX_Cipher();
        try {
            XXX_CommonMethods.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("TWP3W1", XXX_SharedPrefs.getInstance().getString("userId"));
            // Same token choice as the call's first argument: userToken when isLogin is true,
            // otherwise the constant token.
            jsonObject.put("2GGNSP", XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken());
            // AdID, AppVersion and the two open counts are read from shared prefs as last saved;
            // this class never writes them.
            jsonObject.put("OOCBR2", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("44YYJW", Build.MODEL);
            jsonObject.put("CHH6G6", Build.VERSION.RELEASE);
            jsonObject.put("QRNPGG", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("W8AIFQ", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("YODQQK", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            // The Android ID is sent twice, under this key and the next, with the same value.
            jsonObject.put("1Y2WQT", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObject.put("SDF4RT4F", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // r travels both inside the encrypted body and, as text, as the call's second
            // argument, where it stays readable.
            int r = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", r);

            // One cipher instance encrypts this body and later decrypts the reply.
            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            // The request body is sent encrypted
            String json = XXX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()));

            Call<XXX_ApiResponse> call = apiInterface.getWithdrawalType(XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(), String.valueOf(r), json);
            call.enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {

                    // Null when the HTTP response is unsuccessful; the decrypt below then throws
                    // into the catch.
                    XXX_ApiResponse responseBody = response.body();
                    try {
                        // Closed first, so the loader goes away even when decoding fails.
                        XXX_CommonMethods.dismissProgressLoader();

                        // A response without a body makes this line throw, which ends in the catch
                        // below with its alert.
                        byte[] decrypt = cipher.decrypt(responseBody.getEncrypt());
                        Gson gson = new Gson();
                        String json1 = new String(decrypt);
                        XXX_WithdrawTypeResponseModel apiResponse = gson.fromJson(json1, XXX_WithdrawTypeResponseModel.class);

                        // Status "5" goes only to logout; none of the steps below run
                        // for it.
                        if (apiResponse.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                        } else {

                            // Overwritten on every non-logout reply, whatever its status.
                            XXX_AdsUtils.adFailUrl = apiResponse.getAdFailUrl();

                            // Only a non-empty token replaces the stored one; later logged-in
                            // requests pick it up.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(apiResponse.getUserToken())) {
                                XXX_SharedPrefs.getInstance().putString("userToken", apiResponse.getUserToken());
                            }
                            if (apiResponse.getStatus().equals("1")) {

                                // Started from any other activity, a successful reply is dropped
                                // without notice.
                                if (activity instanceof XXX_WithdrawTypes_Activity) {
                                    ((XXX_WithdrawTypes_Activity) activity).onWithdrawTypesLoaded(apiResponse);
                                }
                            } else if (apiResponse.getStatus().equals("0")) {
                                // Statuses 0 and 2 show the server's message; other unknown
                                // statuses show nothing.
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), false);
                            } else if (apiResponse.getStatus().equals("2")) {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), apiResponse.getMessage(), false);
                            }

                            if (!XXX_CommonMethods.isStringNullOrEmpty(apiResponse.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(apiResponse.getTigerInApp());
                            }

                        }


                    } catch (Exception e) {
                        // Covers a null body, a failed decrypt, malformed JSON and a missing
                        // status.
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }


                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    // No alert for a cancelled call; other failures show the connection message.
                    if (!call.isCanceled())
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

                }
            });

        } catch (Exception e) {
            // Includes a failure in encrypt: the loader is closed, no alert shown and no call
            // sent.
            e.printStackTrace();
            XXX_CommonMethods.dismissProgressLoader();
        }
    }

}
