package net.selvador.easyearn.instant.payout.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: session (isLogin, userId, userToken, User_Details), EarnedPoints,
 * HomeData and the settings of the screens. Set up once by the application.
 */
public class XXX_SharedPrefs {
    /**
     * Null until init runs, so getInstance returns null before that.
     */
    private static XXX_SharedPrefs instance;
    private final SharedPreferences preferences;

    private XXX_SharedPrefs(Context context) {
        // The file name is the package name plus "_prefs".
        preferences = context.getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Uses the application context, so the singleton holds no activity.
        instance = new XXX_SharedPrefs(context.getApplicationContext());
    }

    public static XXX_SharedPrefs getInstance() {
        return instance;
    }

    /** A missing key reads as "", so callers can test length() and trim() without a null check. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes in the background, but a read right after already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return preferences.getInt(key, 0);
    }

    public String getEarnedPoints() {
        return getString("EarnedPoints");
    }

    /** Ends the session: every key that belongs to the signed-in user goes. */
    public void clearSession() {
        // One edit and one apply, so the removes land together. HomeData and the screen settings
        // stay.
        preferences.edit().remove("isLogin").remove("isSkippedLogin").remove("userId").remove("userToken")
                .remove("User_Details").remove("EarnedPoints").apply();
    }
}
