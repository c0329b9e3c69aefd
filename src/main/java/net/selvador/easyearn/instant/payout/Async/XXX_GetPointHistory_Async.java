/*
 * Requests one page of the user's point history of a given type and passes the decrypted reply to
 * the history screen that started it. All the work happens in the constructor. It shows a progress
 * loader, builds a plain JSON body of user, device and open-count fields, and enqueues a Retrofit
 * call. The callback clears the loader, decrypts and parses the reply, and branches on its status
 * string: "5" logs out, "0" shows the server message, and "1" or "2" send the model to the screen
 * chosen by the type.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_PointsHistory_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_ReferPointsHistory_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_PointHistoryModel;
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

public class XXX_GetPointHistory_Async {
    public final Activity activity;
    /**
     * Used only in onResponse, to decrypt the reply's payload; the request body here goes out as
     * plain JSON text.
     */
    public final XXX_Cipher cipher;
    /**
     * The history type sent to the server. It also picks which screen receives the result: "13"
     * and "16" go to the refer history screen, and every other type goes to the points history
     * screen.
     */
    public final String type;

    public XXX_GetPointHistory_Async(Activity activity, String type, String pageNo) {
        this.activity = activity;
        cipher = new XXX_Cipher();
        this.type = type;
        try {
            // Shown before anything can fail, so each exit path has a loader to clear: the failure
            // callback, the response callback and the outer catch.
            XXX_CommonMethods.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("HTRR94", XXX_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends the stored user token, otherwise the token from the constants
            // class is sent. The same choice is made again for the call's first argument.
            jsonObject.put("CDFVBFG", XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken());
            jsonObject.put("81JGWQ", pageNo);
            jsonObject.put("4DTTLE", type);
            jsonObject.put("KG0PEM", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            jsonObject.put("GLOGTW", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("FWX1TI", Build.MODEL);
            jsonObject.put("987IGHZ", Build.VERSION.RELEASE);
            jsonObject.put("W0UVI1", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("1OQ4YW", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("T1STWQ", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("XGFDFG", XXX_CommonMethods.verifyInstallerId(activity));
            jsonObject.put("YTHU678", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // One random number is drawn and sent both inside the body and as the call's second
            // argument, so the two always match.
            int s = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", s);
            // enqueue returns at once and the callback runs later. Exceptions thrown inside the
            // callback are handled by its own catch, not by the outer try.
            XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class).getPointHistory(
                    XXX_SharedPrefs.getInstance().getBoolean("isLogin") ?
                            XXX_SharedPrefs.getInstance().getString("userToken") :
                            XXX_ConstantsValues.getToken(),
                    String.valueOf(s), jsonObject.toString()
            ).enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    // Retrofit also reports a cancelled call through onFailure; this check keeps a
                    // cancellation from showing the network alert.
                    if (!call.isCanceled()) {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }

                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    XXX_ApiResponse body = response.body();
                    try {
                        // The dialog is dismissed first, so a null body or a decrypt or parse
                        // failure still clears it before the catch alerts the user.
                        XXX_CommonMethods.dismissProgressLoader();
                        XXX_PointHistoryModel model = new Gson().fromJson(new String(cipher.decrypt(body.getEncrypt())),
                                XXX_PointHistoryModel.class);

                        // Status "5" logs out and skips the rest, so the token, earned points and
                        // in-app event are not updated.
                        if (model.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                        } else {
                            // A static field shared with the ad utilities, so the latest reply
                            // from any request overwrites it.
                            XXX_AdsUtils.adFailUrl = model.getAdFailUrl();

                            if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken())) {
                                XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                            }

                            XXX_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
                            // Types "13" and "16" belong to the refer points history screen
                            if (model.getStatus().equals("1")) {
                                // Types "13" and "16" must be requested from the refer history
                                // screen. This cast has no instanceof guard, so any other activity
                                // ends in the catch below, with its alert.
                                if (!type.equals("13") && !type.equals("16")) {
                                    // For other types, a caller that is not the points history
                                    // screen gets no update and no alert.
                                    if (activity instanceof XXX_PointsHistory_Activity) {
                                        ((XXX_PointsHistory_Activity) activity).setData(model);
                                    }
                                } else {
                                    ((XXX_ReferPointsHistory_Activity) activity).setData(type, model);
                                }
                            } else if (model.getStatus().equals("0")) {
                                // Status "0" only shows the server's message and sends no data to
                                // either screen.
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            } else if (model.getStatus().equals("2")) {
                                // Status "2" is routed exactly like "1". Any status other than 0,
                                // 1, 2 or 5 updates no screen, but the points and the in-app event
                                // are still handled.
                                if (!type.equals("13") && !type.equals("16")) {
                                    if (activity instanceof XXX_PointsHistory_Activity) {
                                        ((XXX_PointsHistory_Activity) activity).setData(model);
                                    }
                                } else {
                                    ((XXX_ReferPointsHistory_Activity) activity).setData(type, model);
                                }
                            }

                            // Lets the reply name a Firebase In-App Messaging event to fire; an
                            // empty or missing name fires nothing.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(model.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }
                }
            });
        } catch (Exception e2) {
            // Reached only when something fails before the call is enqueued, such as a
            // JSONException from put. It clears the loader shown above and shows no alert.
            XXX_CommonMethods.dismissProgressLoader();
            e2.printStackTrace();
        }
    }
}
