/*
 * Fetches one support ticket's details and, on success, shows them on the contact support screen
 * through its FAQ display method. The constructor shows a loader, builds a plain JSON body from
 * the ticket id, stored user values and device facts, and enqueues a Retrofit call. The reply is
 * decrypted, parsed into the FAQ model and handled by status. It always sends the saved user
 * token, with no fallback token for a user who is not logged in.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import net.selvador.easyearn.instant.payout.Activity.XXX_ContactSupport_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;
import net.selvador.easyearn.instant.payout.Model.XXX_FAQModel;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_Cipher;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XXX_GetTicketDetails_Async {
  /**
   * Kept for the callback, which needs it for dialogs, logout and the screen update.
   */
  public final Activity activity;
  public final XXX_Cipher cipher;

  /**
   * ticketId is sent as given; a null id leaves its key out of the body, since JSONObject.put
   * drops null values.
   */
  public XXX_GetTicketDetails_Async(final Activity activity, String ticketId) {
    this.activity = activity;
    cipher = new XXX_Cipher();

    try {
      XXX_CommonMethods.showProgressLoader(activity);
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("QPAHT4", ticketId);
      jsonObject.put("YW0VWY", XXX_SharedPrefs.getInstance().getString("userId"));
      // Always the saved token; the call's first argument uses the same stored value.
      jsonObject.put("SDCXC", XXX_SharedPrefs.getInstance().getString("userToken"));
      jsonObject.put("SSOIEY", XXX_SharedPrefs.getInstance().getString("AdID"));
      jsonObject.put("CZQRZO", Build.MODEL);
      jsonObject.put("VBNHBMI", Build.VERSION.RELEASE);
      jsonObject.put("NGAZQT", XXX_SharedPrefs.getInstance().getString("AppVersion"));
      jsonObject.put("GETBGA", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
      jsonObject.put("K1LM8B", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
      jsonObject.put("MD7WBI", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

      // Bounds 1 and 1000000; sent in the body and again, as a string, as its own call argument.
      int randomNumber = XXX_CommonMethods.getRandomNumber(1, (int) 1e6);
      jsonObject.put("RANDOM", randomNumber);

      XXX_ApiInterface apiInterface = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);

      Call<XXX_ApiResponse> call = apiInterface.getTicketDetails(XXX_SharedPrefs.getInstance().getString("userToken"),
              String.valueOf(randomNumber), jsonObject.toString());

      // Returns at once; on Android, Retrofit delivers the callbacks on the main thread.
      call.enqueue(new Callback<XXX_ApiResponse>() {
        @Override
        public void onResponse(Call<XXX_ApiResponse> call, Response<XXX_ApiResponse> response) {
          XXX_ApiResponse requiredResponse = response.body();
          try {
            // Closed before any dialog or screen update.
            XXX_CommonMethods.dismissProgressLoader();

            // The server sends the payload encrypted
            String jsonString = new String(cipher.decrypt(requiredResponse.getEncrypt()));

            XXX_FAQModel faqModel = new Gson().fromJson(jsonString, XXX_FAQModel.class);

            // Status "5" logs out and skips the token and ad fail URL updates, but not the in-app
            // trigger further down.
            if (faqModel.getStatus().equals("5")) {
              XXX_CommonMethods.logout(activity);
            } else {
              XXX_AdsUtils.adFailUrl = faqModel.getAdFailUrl();

              if (!XXX_CommonMethods.isStringNullOrEmpty(faqModel.getUserToken()))
                XXX_SharedPrefs.getInstance().putString("userToken", faqModel.getUserToken());


              // Status "1" displays only when the caller is the contact support screen; every
              // other status apart from "5" shows the server's message, so unknown statuses get a
              // dialog too.
              if (faqModel.getStatus().equals("1")) {
                if (activity instanceof XXX_ContactSupport_Activity)
                  ((XXX_ContactSupport_Activity) activity).displayFaq(faqModel);

              } else {
                XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), faqModel.getMessage(), false);
              }
            }

            // This check sits outside the status branch, so it also runs after a status "5"
            // logout.
            if (!XXX_CommonMethods.isStringNullOrEmpty(faqModel.getTigerInApp()))
              FirebaseInAppMessaging.getInstance().triggerEvent(faqModel.getTigerInApp());
          } catch (Exception e) {
            e.printStackTrace();
            // Decrypt, parse and null failures all end in the same generic alert.
            XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. Please try again.", false);
          }
        }

        @Override
        public void onFailure(Call<XXX_ApiResponse> call, Throwable t) {
          XXX_CommonMethods.dismissProgressLoader();

          // A cancelled call closes the loader but shows no dialog.
          if (!call.isCanceled()) {
            XXX_CommonMethods.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
          }
        }
      });
    } catch (Exception e) {
      // Setup failed before enqueue, so no callback runs; the loader is closed here and no alert
      // is shown.
      XXX_CommonMethods.dismissProgressLoader();
      e.printStackTrace();
    }
  }
}
