/*
 * Requests one task's details from the server and passes them to the task details screen. The
 * constructor does all the work, so the request starts as soon as the object is built. It shows a
 * progress loader, builds a plain JSON body from stored user values, the task id and device facts,
 * then enqueues a Retrofit call. The reply callback decrypts the payload with the cipher field,
 * parses it with Gson and acts on its status string. The reply, failure and setup-error paths each
 * close the loader opened here.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_TaskDetails_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_TaskDetailsResponseModel;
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

public class XXX_GetTaskDetails_Async {
    /**
     * Kept for the callback, which runs after the constructor returns and needs the screen to show
     * dialogs, log out or display the result.
     */
    public final Activity activity;
    /**
     * Built per request; the reply callback uses it to decrypt the server payload.
     */
    public final XXX_Cipher cipher;

    /**
     * The result is not returned; it reaches the caller later through displayTaskDetails, and only
     * if the caller is the task details screen.
     */
    public XXX_GetTaskDetails_Async(final Activity activity, String tid) {
        this.activity = activity;
        cipher = new XXX_Cipher();

        try {
            // Shown before any other step; if building the request throws, the outer catch closes
            // it again.
            XXX_CommonMethods.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("1YDMMP", XXX_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends their saved token, otherwise the constants class supplies
            // one; the call's first argument makes the same choice, so body and argument carry the
            // same token.
            jsonObject.put("SER43534", XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken());
            jsonObject.put("E3MM9Y", tid);
            jsonObject.put("SDFVDSV", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObject.put("IG93QQ", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("QOQ6IR", Build.MODEL);
            jsonObject.put("DRTY67", Build.VERSION.RELEASE);
            jsonObject.put("ONT9L0", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("D3BDB6", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("SERWMW", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("FMQGPY", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // Drawn with bounds 1 and (int) 1e6, which is 1000000; the same value goes into the
            // body and, as a string, into the call.
            int randomNumber = XXX_CommonMethods.getRandomNumber(1, (int) 1e6);
            jsonObject.put("RANDOM", randomNumber);

            // A fresh service proxy is made for each request from the Retrofit instance the API
            // client returns.
            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);

            Call<XXX_ApiResponse> call = apiInterface.getTaskDetails(XXX_SharedPrefs.getInstance().getBoolean("isLogin") ?
                            XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(),
                    String.valueOf(randomNumber), jsonObject.toString());

            // enqueue returns at once and the request runs in the background; on Android, Retrofit
            // delivers both callbacks on the main thread, which lets them touch dialogs and views.
            call.enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    // A body that is null, e.g. on a non-2xx reply, makes the next step throw. The
                    // catch below then alerts the user, after the loader is already dismissed.
                    XXX_ApiResponse requiredResponse = response.body();
                    try {
                        // Closed first, so it is gone before any dialog or screen update below.
                        XXX_CommonMethods.dismissProgressLoader();

                        // The server sends the payload encrypted
                        String jsonString = new String(cipher.decrypt(requiredResponse.getEncrypt()));

                        XXX_TaskDetailsResponseModel taskDetailsResponseModel = new Gson().fromJson(jsonString, XXX_TaskDetailsResponseModel.class);

                        // Status "5" ends the session: the user is logged out and nothing else in
                        // the reply is used, not even the token or the in-app trigger.
                        if (taskDetailsResponseModel.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                        } else {
                            // A static field, so the value stays for other code until a later
                            // reply replaces it; a null from the reply is stored as null.
                            XXX_AdsUtils.adFailUrl = taskDetailsResponseModel.getAdFailUrl();

                            // Only a non-empty token replaces the saved one, so a reply without a
                            // token keeps the current one.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(taskDetailsResponseModel.getUserToken()))
                                XXX_SharedPrefs.getInstance().putString("userToken", taskDetailsResponseModel.getUserToken());


                            // Status "1" shows the details only when the caller is the task
                            // details screen; any other caller gets no update and no error.
                            if (taskDetailsResponseModel.getStatus().equals("1")) {
                                if (activity instanceof XXX_TaskDetails_Activity)
                                    ((XXX_TaskDetails_Activity) activity).displayTaskDetails(taskDetailsResponseModel);

                            } else if (taskDetailsResponseModel.getStatus().equals("0")) {
                                // Statuses "0" and "2" both show the server's message in a dialog;
                                // any other status apart from "5" shows nothing.
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), taskDetailsResponseModel.getMessage(), false);
                            } else if (taskDetailsResponseModel.getStatus().equals("2")) {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), taskDetailsResponseModel.getMessage(), false);
                            }

                            // Any non-empty value is used as a Firebase In-App Messaging event
                            // name, fired after the status branch has run.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(taskDetailsResponseModel.getTigerInApp()))
                                FirebaseInAppMessaging.getInstance().triggerEvent(taskDetailsResponseModel.getTigerInApp());
                        }
                    } catch (Exception e) {
                        // Decrypt, parse and null failures all end in this same generic alert.
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }
                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();

                    // A cancelled call also lands here; it closes the loader but shows no dialog.
                    if (!call.isCanceled()) {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Setup failed before the call was queued, so no callback will run and the loader must
            // be closed here; no alert is shown on this path.
            XXX_CommonMethods.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
