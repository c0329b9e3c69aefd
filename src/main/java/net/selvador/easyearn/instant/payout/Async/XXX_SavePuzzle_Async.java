/*
 * Sends a solved image puzzle to the server and passes the reply back to the puzzle screen. The
 * constructor does all the work: it shows a progress loader, builds a JSON payload from stored
 * session values, device details, the puzzle id and the solved order, then encrypts it with the
 * cipher held in the field, hex-encodes it and enqueues the call. The reply is decrypted with that
 * same cipher, parsed into XXX_ImagePuzzleModel and dispatched by its status string. The loader is
 * dismissed in both callbacks and when setup throws.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_ImagePuzzle_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_ImagePuzzleModel;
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

/**
 * Constructing an instance starts the request; the class has no other methods to call.
 */
public class XXX_SavePuzzle_Async {

    public final Activity activity;
    /**
     * The same instance encrypts the request here and later decrypts the reply inside the
     * callback.
     */
    public final XXX_Cipher cipher;

    public XXX_SavePuzzle_Async(XXX_ImagePuzzle_Activity activity, String puzzleId, String solvedOrder) {
        this.activity = activity;
        cipher = new XXX_Cipher();
        // Any exception while building or encrypting the payload goes to the outer catch, which
        // only dismisses the loader, so no request is sent and no message is shown.
        try {
            XXX_CommonMethods.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("GBFHRTTY", XXX_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("DFGSE4TTG", XXX_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("RTGFFHF", puzzleId);
            jsonObject.put("XC454G", solvedOrder);
            jsonObject.put("totalOpen", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("todayOpen", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("adId", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("appVersion", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("deviceName", Build.MODEL);
            jsonObject.put("device_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // random value sent both inside the payload and as a request parameter
            int rno = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", rno);
            XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            // The header token is the stored user token when logged in, otherwise the fallback
            // from XXX_ConstantsValues; the last argument is the encrypted JSON as hex, sent
            // alongside rno as a string.
            Call<XXX_ApiResponse> call =
                    apiInterface.saveImagePuzzleData(
                            (XXX_SharedPrefs.getInstance().getBoolean("isLogin")) ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(),
                            String.valueOf(rno), XXX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<XXX_ApiResponse>() {
                @Override
                public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
                    final XXX_ApiResponse result;
                    // Retrofit's body() is null for non-2xx replies; dereferencing it below then
                    // throws and ends in the catch with the generic alert.
                    result = response.body();
                    try {
                        // Dismissed first so the loader closes even when decryption or parsing
                        // fails.
                        XXX_CommonMethods.dismissProgressLoader();
                        //Decrypt data
                        byte[] encryptData = cipher.decrypt(result.getEncrypt());
                        String str = new String(encryptData);
                        Gson gson = new Gson();
                        XXX_ImagePuzzleModel model = gson.fromJson(str, XXX_ImagePuzzleModel.class);

                        // Status "5" logs the user out and skips everything else, including the
                        // token update and the in-app trigger.
                        if (model.getStatus().equals("5")) {
                            XXX_CommonMethods.logout(activity);
                        } else {
                            XXX_AdsUtils.adFailUrl = model.getAdFailUrl();
                            // The token is refreshed before the status dispatch, so onPuzzleSaved
                            // and later requests see the new token; a null or empty token leaves
                            // the stored one in place.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(model.getUserToken()))
                                XXX_SharedPrefs.getInstance().putString("userToken", model.getUserToken());
                            // Status "1" hands the model to the activity, "0" and "2" show the
                            // server message, and any other status shows nothing.
                            if (model.getStatus().equals("1")) {
                                ((XXX_ImagePuzzle_Activity) activity).onPuzzleSaved(model);
                            } else if (model.getStatus().equals("0")) {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            } else if (model.getStatus().equals("2")) {
                                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            }
                            // Runs for every status except "5", after any callback or dialog
                            // above.
                            if (!XXX_CommonMethods.isStringNullOrEmpty(model.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
                    }

                }

                @Override
                public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
                    XXX_CommonMethods.dismissProgressLoader();
                    // A cancelled call closes the loader silently; any other failure also shows
                    // the connection alert.
                    if (!call.isCanceled()) {
                        XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            XXX_CommonMethods.dismissProgressLoader();
        }

    }
}
