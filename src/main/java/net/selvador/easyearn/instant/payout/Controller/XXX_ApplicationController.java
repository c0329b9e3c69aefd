package net.selvador.easyearn.instant.payout.Controller;

import android.app.Application;
import android.util.Log;

import com.pubscale.sdkone.offerwall.PubscaleOfferwall;
import com.valmenex.PlaytimeSDK;

import io.melrafen.offerwall.MelraFen;

import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

/** The application: sets up the preferences and starts the offer-wall SDKs the home data switches on. */
public class XXX_ApplicationController extends Application {
    public static XXX_ApplicationController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XXX_SharedPrefs.init(this);
    }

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
