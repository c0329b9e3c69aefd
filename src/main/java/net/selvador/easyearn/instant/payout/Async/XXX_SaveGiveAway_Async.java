/*
 * Builds and sends the request that saves a giveaway entry for the given id, from its constructor.
 * The JSON payload holds the id, the user id, a token, device identifiers, app and OS versions,
 * the open counters, device details and a random number. The token is the stored user token when
 * the isLogin flag is set, and XXX_ConstantsValues.getToken() otherwise. The JSON is encrypted
 * with this instance's cipher, hex-encoded and enqueued with a SaveGiveAwayCallback, which later
 * decrypts the reply with the same cipher and dismisses the loader.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.os.Build;
import android.provider.Settings;

import net.selvador.easyearn.instant.payout.Activity.XXX_GiveAway_Activity;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Utils.XXX_Cipher;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_ConstantsValues;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import org.json.JSONObject;

public class XXX_SaveGiveAway_Async {

    public final XXX_Cipher cipher;
    public final XXX_GiveAway_Activity activity;

    public XXX_SaveGiveAway_Async(XXX_GiveAway_Activity activity, String id) {
        this.cipher = new XXX_Cipher();
        this.activity = activity;
        try {
            XXX_CommonMethods.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("HEWD11", id);
            jsonObject.put("GOQT5G", XXX_SharedPrefs.getInstance().getString("userId"));
            // The same login-dependent choice of token is repeated for the request argument when
            // the call is sent, so both places must change together.
            jsonObject.put("ASDFASD", XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken());
            jsonObject.put("CH0AWT", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            jsonObject.put("CWERTY9", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("DFDSFSD", Build.MODEL);
            jsonObject.put("56456VS", Build.VERSION.RELEASE);
            jsonObject.put("TYUYTUJ", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("CVBCB", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("BNCB", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("SDFW4E", XXX_CommonMethods.getDeviceDetails(activity));
            // The android id is sent a second time under another key, with the same value as the
            // earlier entry.
            jsonObject.put("SDFSDF", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // The same random value goes into the payload and the request
            int random = XXX_CommonMethods.getRandomNumber(1, 1000000);
            // The random value is added before the encryption, so it is included in the payload
            // that is sent.
            jsonObject.put("RANDOM", random);
            // The token argument, the random value as text and the hex of the encrypted payload
            // are passed in that order.
            XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class).saveGiveAway(XXX_SharedPrefs.getInstance().getBoolean("isLogin") ? XXX_SharedPrefs.getInstance().getString("userToken") : XXX_ConstantsValues.getToken(), String.valueOf(random), XXX_Cipher.bytesToHex(this.cipher.encrypt(jsonObject.toString()))).enqueue(new SaveGiveAwayCallback(this, activity));
        } catch (Exception e) {
            // Errors before enqueueing are only logged after the loader is hidden, so the giveaway
            // screen gets no reply and no alert.
            XXX_CommonMethods.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
