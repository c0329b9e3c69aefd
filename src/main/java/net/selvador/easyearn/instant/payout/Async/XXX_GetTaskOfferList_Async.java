/*
 * Loads the task offers for a given ad network and offer wall type and passes them to the task
 * list screen. The constructor shows a loader, builds a plain JSON body of stored user values, the
 * two inputs and device facts, then enqueues a Retrofit call. The reply is decrypted, parsed with
 * Gson and handled by status. Apart from the list, each reply that is not status "5" also updates
 * the saved token, the static ad fail URL and the stored earned points.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_TaskList_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_TaskOfferListResponseModel;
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

public class XXX_GetTaskOfferList_Async {
  /**
   * Kept for the callback, which casts it to the task list screen for statuses "1" and "2".
   */
  public final Activity activity;
  public final XXX_Cipher cipher;

  /**
   * Both strings are sent as given; JSONObject.put drops a key whose value is null, so a null
   * input leaves its key out of the body.
   */
  public XXX_GetTaskOfferList_Async(final Activity activity, String adNetwork, String offerWallType) {
    this.activity = activity;
    cipher = new XXX_Cipher();

    try {
      // Shown first; the outer catch closes it if building the request throws.
      XXX_CommonMethods.showProgressLoader(activity);
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("GHPSVJ", XXX_SharedPrefs.getInstance().getString("userId"));
      // Saved token for a logged-in user, else one from the constants class; the call's first
      // argument repeats this choice.
      jsonObject.put("XCXCZX", XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken());
      jsonObject.put("QPO3SI", offerWallType);
      jsonObject.put("T9PY25", adNetwork);
      jsonObject.put("IO5QJD", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
      jsonObject.put("H2EWR7", XXX_SharedPrefs.getInstance().getString("AdID"));
      jsonObject.put("CGQ5RT", Build.MODEL);
      jsonObject.put("ZXXZXZX", Build.VERSION.RELEASE);
      jsonObject.put("NDP9P2", XXX_SharedPrefs.getInstance().getString("AppVersion"));
      jsonObject.put("GMHWBG", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
      jsonObject.put("SC6JAD", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
      jsonObject.put("XZCFDJ,M", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

      // Bounds 1 and 1000000; the value goes both into the body and, as a string, into the call.
      int randomNumber = XXX_CommonMethods.getRandomNumber(1, (int) 1e6);
      jsonObject.put("RANDOM", randomNumber);

      XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);

      // The body goes out as plain JSON text here; only the profile request in this document
      // encrypts its body.
      Call<XXX_ApiResponse> call = apiInterface.getTaskOfferList(XXX_SharedPrefs.getInstance().getBoolean("isLogin") ?
                      XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(),
              String.valueOf(randomNumber), jsonObject.toString());

      // Returns at once; on Android, Retrofit runs the callbacks on the main thread, so they can
      // update the screen.
      call.enqueue(new Callback<XXX_ApiResponse>() {
        @Override
        public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
          XXX_ApiResponse requiredResponse = response.body();
          try {
            // Closed before any dialog or list update.
            XXX_CommonMethods.dismissProgressLoader();

            // The server sends the payload encrypted
            String jsonString = new String(cipher.decrypt(requiredResponse.getEncrypt()));

            XXX_TaskOfferListResponseModel taskOfferListResponseModel = new Gson().fromJson(jsonString, XXX_TaskOfferListResponseModel.class);

            // Status "5" logs out and skips every later step, including the earned points update.
            if (taskOfferListResponseModel.getStatus().equals("5")) {
              XXX_CommonMethods.logout(activity);
            } else {
              // Static, so it stays set for other code until a later reply overwrites it, with
              // null if the reply has none.
              XXX_AdsUtils.adFailUrl = taskOfferListResponseModel.getAdFailUrl();

              // An empty or missing token keeps the saved one.
              if (!XXX_CommonMethods.isStringNullOrEmpty(taskOfferListResponseModel.getUserToken()))
                XXX_SharedPrefs.getInstance().putString("userToken", taskOfferListResponseModel.getUserToken());

              // Runs before the status check, so even a status "0" reply that only shows an error
              // updates the saved points.
              XXX_SharedPrefs.getInstance().putString("EarnedPoints", taskOfferListResponseModel.getEarningPoint());

              // Statuses "1" and "2" both show the list. The cast is not checked, so a caller that
              // is not the task list screen throws, and the catch alerts the user.
              if (taskOfferListResponseModel.getStatus().equals("1")) {
                ((XXX_TaskList_Activity) activity).displayTaskOfferList(taskOfferListResponseModel);
              } else if (taskOfferListResponseModel.getStatus().equals("0")) {
                // Only status "0" shows the server's message; a status other than "0", "1", "2" or
                // "5" shows nothing.
                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), taskOfferListResponseModel.getMessage(), false);
              } else if (taskOfferListResponseModel.getStatus().equals("2")) {
                ((XXX_TaskList_Activity) activity).displayTaskOfferList(taskOfferListResponseModel);
              }

              // A non-empty value is fired as a Firebase In-App Messaging event after the list or
              // dialog.
              if (!XXX_CommonMethods.isStringNullOrEmpty(taskOfferListResponseModel.getTigerInApp()))
                FirebaseInAppMessaging.getInstance().triggerEvent(taskOfferListResponseModel.getTigerInApp());
            }
          } catch (Exception e) {
            // Decrypt, parse, null and cast failures all end in the same generic alert.
            e.printStackTrace();
            XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
          }
        }

        @Override
        public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
          XXX_CommonMethods.dismissProgressLoader();
          // A cancelled call closes the loader without a dialog.
          if (!call.isCanceled()) {
            XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
          }
        }
      });
    } catch (Exception e) {
      // No call was queued, so no callback will close the loader; it is closed here and no alert
      // is shown.
      XXX_CommonMethods.dismissProgressLoader();
      e.printStackTrace();
    }
  }
}
