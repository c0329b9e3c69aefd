/*
 * Builds and sends the payment-details request for one transaction id from its constructor. It
 * gathers the user id, token, ad id, device model, OS release, app version, open counters and
 * android id into a JSON object under fixed keys, along with a random number. Unlike the other two
 * requests, the JSON text is passed to paymentDetails as is, without encryption or hex encoding.
 * The reply is still decrypted by PaymentDetailsCallback with this instance's cipher. The loader
 * shown here is dismissed by the callback, or here if an exception occurs first.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.os.Build;
import android.provider.Settings;

import net.selvador.easyearn.instant.payout.Activity.XXX_ScanAndPayDetails_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Utils.XXX_Cipher;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import org.json.JSONObject;

public class XXX_PaymentDetails_Async {

    public final XXX_Cipher cipher;
    public final XXX_ScanAndPayDetails_Activity activity;

    public XXX_PaymentDetails_Async(XXX_ScanAndPayDetails_Activity activity, String txnId) {
        this.cipher = new XXX_Cipher();
        this.activity = activity;
        try {
            XXX_CommonMethods.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            // With a null txnId, JSONObject.put removes the key, so the field is left out of the
            // payload instead of being sent as null.
            jsonObject.put("55T6IF", txnId);
            jsonObject.put("48GQ2V", XXX_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("NBVNVB", XXX_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("ASDASD", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("CXVXCV", Build.MODEL);
            jsonObject.put("454TGRFG", Build.VERSION.RELEASE);
            jsonObject.put("CVBVBN76", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            // This key ends in a space, and it is sent exactly that way.
            jsonObject.put("SFERRE ", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("DSDFGD", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("CXZXCZX", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // The same random value goes into the payload and the request
            int random = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);
            XXX_ApiInterface retro = XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class);
            // The token and random value also travel as separate plain arguments, alongside the
            // JSON string.
            retro.paymentDetails(XXX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), jsonObject.toString()).enqueue(new PaymentDetailsCallback(this, activity));
        } catch (Exception e) {
            // A failure before enqueueing only hides the loader and logs the error, so the screen
            // gets no callback and no alert.
            XXX_CommonMethods.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
