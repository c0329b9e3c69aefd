/*
 * Builds and sends the offer-wall request from its constructor. It collects the user id, token and
 * open counters from shared preferences, adds device identifiers and a random number, and puts
 * them all into a JSON object under fixed keys. That JSON is encrypted with this instance's
 * cipher, hex-encoded and enqueued through Retrofit with an OfferWallsCallback. The cipher stays
 * in a field so the callback can decrypt the reply with the same instance. The progress loader
 * shown here is dismissed by the callback, or by the catch block if building or sending throws.
 */
package net.selvador.easyearn.instant.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import net.selvador.easyearn.instant.payout.Api.XXX_ApiClient;
import net.selvador.easyearn.instant.payout.Api.XXX_ApiInterface;
import net.selvador.easyearn.instant.payout.Utils.XXX_Cipher;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import org.json.JSONObject;

public class XXX_OfferWalls_Async {

    public final XXX_Cipher cipher;
    public final Activity activity;

    public XXX_OfferWalls_Async(Activity activity) {
        this.cipher = new XXX_Cipher();

        this.activity = activity;
        // An exception while building, encrypting or enqueuing only hides the loader and is
        // logged, so no callback runs and no alert appears.
        try {

            XXX_CommonMethods.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("65Y7R5TYGH", XXX_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("BHNVB", XXX_SharedPrefs.getInstance().getString("userToken"));
            // "android_id" is the raw key behind Settings.Secure.ANDROID_ID.
            jsonObject.put("DFGT546E", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            jsonObject.put("FDGREGD", XXX_SharedPrefs.getInstance().getString("FCMregId"));
            jsonObject.put("GHDS546", XXX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("756YHTH", Build.MODEL);
            jsonObject.put("HNJHJM", Build.VERSION.RELEASE);
            jsonObject.put("H56YTRG", XXX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("FDG546G", XXX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("EGR456", XXX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("CVBCVBCV", XXX_CommonMethods.getDeviceDetails(activity));
            // The same random value goes into the payload and the request
            int random = XXX_CommonMethods.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);
            // The token and the random value are passed in plain as separate arguments, next to
            // the hex text of the encrypted JSON.
            XXX_ApiClient.getRetrofit().create(XXX_ApiInterface.class).getOfferWallsData(XXX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), XXX_Cipher.bytesToHex(this.cipher.encrypt(jsonObject.toString()))).enqueue(new OfferWallsCallback(this, activity));

        } catch (Exception e) {
            XXX_CommonMethods.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
