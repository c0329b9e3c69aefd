/*
 * Sets up the app process: keeps itself in a static field, initialises the shared preferences, and
 * registers a foreground listener for OneSignal pushes. A push that carries additional data is
 * kept from OneSignal's default display and drawn instead by XXX_ShowCustomNotification_Async,
 * using the payload's style field and the push's title, body and big picture. The three offer-wall
 * start methods each pass the userId stored at the time of the call.
 */
package net.selvador.easyearn.instant.payout.Controller;

import android.app.Application;
import android.util.Log;

import com.onesignal.OneSignal;
import com.pubscale.sdkone.offerwall.PubscaleOfferwall;
import com.valmenex.PlaytimeSDK;

import io.melrafen.offerwall.MelraFen;

import net.selvador.easyearn.instant.payout.Async.XXX_ShowCustomNotification_Async;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

import org.json.JSONObject;

/**
 * The application: sets up the preferences, shows each push that carries data as the app's own
 * notification, and starts the offer-wall SDKs the home data switches on.
 */
public class XXX_ApplicationController extends Application {
    /**
     * Set in onCreate; the static InitializeSDK needs it to pass a context.
     */
    public static XXX_ApplicationController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any XXX_SharedPrefs.getInstance() call, including those in the start
        // methods below.
        XXX_SharedPrefs.init(this);
        OneSignal.getNotifications().addForegroundLifecycleListener(event -> {
            JSONObject data = event.getNotification().getAdditionalData();
            // A push without additional data is left to OneSignal to show.
            if (data != null) {
                // Stops the default display so the push is not shown twice.
                event.preventDefault();
                new XXX_ShowCustomNotification_Async(this, data.optString("style"), event.getNotification().getTitle(), event.getNotification().getBody(), event.getNotification().getBigPicture(), true, data.toString()).execute();
            }
        });
    }

    /**
     * Success and failure are only logged; nothing retries here.
     */
    public void initMelrafen() {
        MelraFen.initialise(this, XXX_SharedPrefs.getInstance().getString("userId"), new MelraFen.InitialisationListener() {
            @Override
            public void onInitialisationSuccess() {
                Log.i("MelraFen", "initialised");
            }

            @Override
            public void onInitialisationError(String error) {
                Log.e("MelraFen", error);
            }
        });
    }

    public static void InitializeSDK() {
        PlaytimeSDK.init(instance, XXX_SharedPrefs.getInstance().getString("userId"));
    }

    public void initPubScale() {
        PubscaleOfferwall.init(this, XXX_SharedPrefs.getInstance().getString("userId"));
    }
}
