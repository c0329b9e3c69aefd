package net.selvador.easyearn.instant.payout.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import io.melrafen.offerwall.ui.activity.MelraFenMainActivity;

import net.selvador.easyearn.instant.payout.Activity.XXX_DailyLogin_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_GiveAway_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_ImagePuzzle_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_OfferWallsActivity;
import net.selvador.easyearn.instant.payout.Activity.XXX_PointsHistory_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_Profile_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_ReferPointsHistory_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_ReferUser_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_ScanAndPay_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_SignIn_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_TaskDetails_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_TaskList_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_Web_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_WithdrawTypes_Activity;
import net.selvador.easyearn.instant.payout.Activity.XXX_WithdrawTypeList_Activity;
import net.selvador.easyearn.instant.payout.Model.XXX_OfferWalls_Data_Item;
import net.selvador.easyearn.instant.payout.R;

/** Helpers the screens and requests share: loader, alerts, toasts, request values and the session's end. */
public class XXX_CommonMethods {
    /**
     * One Random shared by every call.
     */
    private static final Random RANDOM = new Random();
    /**
     * Static, so a single loader exists across all screens, holding its activity until dismissed.
     */
    private static Dialog progressLoader;

    public static void setStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(activity.getColor(R.color.statusBar));
    }

    public static void toastmsg(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** One loader at a time: a new one replaces the one still showing. */
    public static void showProgressLoader(Activity activity) {
        // Dismissing first keeps at most one loader open.
        dismissProgressLoader();
        // A finishing activity cannot show a dialog. By this point the old loader is already gone.
        if (activity.isFinishing()) return;
        progressLoader = new Dialog(activity);
        progressLoader.setContentView(R.layout.xxx_dialog_loader);
        progressLoader.setCancelable(false);
        progressLoader.show();
    }

    public static void dismissProgressLoader() {
        // dismiss can throw once the window's activity is gone. The reference is dropped either
        // way.
        try {
            if (progressLoader != null && progressLoader.isShowing()) progressLoader.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressLoader = null;
    }

    public static boolean isStringNullOrEmpty(String value) {
        // Whitespace-only counts as empty.
        return value == null || value.trim().isEmpty();
    }

    public static String getDeviceDetails(Activity activity) {
        return Build.MANUFACTURER + " " + Build.MODEL + " / Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** Both bounds included. */
    public static int getRandomNumber(int min, int max) {
        // max - min + 1 is the number of values, e.g. 3..5 gives 3 + nextInt(3). With min == max
        // it returns min. With max < min, nextInt throws.
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** The session is over (status "5" or a deleted account): forget it and start again at sign-in. */
    public static void logout(Activity activity) {
        // Cleared before sign-in starts, so the new screen finds no session.
        XXX_SharedPrefs.getInstance().clearSession();
        Intent intent = new Intent(activity, XXX_SignIn_Activity.class);
        // NEW_TASK with CLEAR_TASK drops every screen below, so back cannot return to a signed-in
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finishAffinity();
    }

    public static void showAlertDialog(Activity activity, String title, String message, boolean isCancelable) {
        // No dialog on a finishing activity, where show would fail.
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }

    /** Plays the Lottie animation at the url in the view; the callers set how often it repeats. */
    public static void setLottieAnimation(LottieAnimationView view, String url) {
        view.setAnimationFromUrl(url);
        view.playAnimation();
    }

    /** Whether the app was installed from the Play Store; the backend gets it with the requests that pay points. */
    public static boolean verifyInstallerId(Activity activity) {
        // The installer name is null when unknown. Calling equals on the literal turns that into
        // false instead of a crash.
        return "com.android.vending".equals(activity.getPackageManager().getInstallerPackageName(activity.getPackageName()));
    }

    public static boolean isNetworkAvailable(Activity activity) {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** After the withdraw confirm dialog: opens the payment form for the option picked on the list. */
    public static void continueAfterDialog(Activity activity) {
        // Only valid when called from the withdraw list; any other activity throws
        // ClassCastException. The option comes from the list's static position.
        XXX_WithdrawTypeList_Activity list = (XXX_WithdrawTypeList_Activity) activity;
        // Passed as JSON, so the form can rebuild the option with Gson.
        activity.startActivity(new Intent(activity, XXX_ScanAndPay_Activity.class)
                .putExtra("WithdrawOption", new Gson().toJson(list.options.get(XXX_WithdrawTypeList_Activity.position))));
    }

    /**
     * Opens the screen a home item, promo or push names by the screen number the backend's data uses; with no
     * such screen, a url opens in XXX_Web_Activity. The offer walls and the web page load the url.
     */
    public static void redirectScreen(Activity activity, String screenNo, String title, String url, String id, String taskId, String image) {
        Class<?> screen;
        // String.valueOf turns a null screenNo into "null", which falls to default instead of
        // making the switch throw.
        switch (String.valueOf(screenNo)) {
            case "1": screen = XXX_DailyLogin_Activity.class; break;
            case "2": screen = XXX_TaskList_Activity.class; break;
            case "3": screen = XXX_TaskDetails_Activity.class; break;
            case "4": screen = XXX_OfferWallsActivity.class; break;
            case "5": screen = XXX_ImagePuzzle_Activity.class; break;
            case "6": screen = XXX_GiveAway_Activity.class; break;
            case "7": screen = XXX_WithdrawTypes_Activity.class; break;
            case "8": screen = XXX_ReferUser_Activity.class; break;
            case "9": screen = XXX_PointsHistory_Activity.class; break;
            case "10": screen = XXX_ReferPointsHistory_Activity.class; break;
            case "11": screen = XXX_Profile_Activity.class; break;
            case "12": screen = MelraFenMainActivity.class; break;
            case "13": screen = PlaytimeOfferWallActivity.class; break;
            // Neither a known screen nor a url: nothing opens.
            default: screen = isStringNullOrEmpty(url) ? null : XXX_Web_Activity.class;
        }
        if (screen != null) {
            // Every screen gets the same three extras. id and image are not passed on.
            activity.startActivity(new Intent(activity, screen).putExtra("Title", title).putExtra("URL", url).putExtra("taskId", taskId));
        }
    }

    /**
     * Shows a home item's art: the JSON image (else the image) plays in the Lottie view when it is a .json url, any
     * other url loads with Glide (a .gif in its own view); the spinner goes once the art is there, and stays after a
     * failed load.
     */
    public static void loadImageOrLottie(Activity activity, String jsonImage, String image, LottieAnimationView lottieView,
                                         ImageView bannerView, ImageView gifView, ProgressBar progressBar) {
        // A blank jsonImage falls back to image.
        String url = isStringNullOrEmpty(jsonImage) ? image : jsonImage;
        // All three views are hidden first, so a reused row shows only the one picked below.
        lottieView.setVisibility(View.GONE);
        bannerView.setVisibility(View.GONE);
        gifView.setVisibility(View.GONE);
        if (isStringNullOrEmpty(url)) {
            progressBar.setVisibility(View.GONE);
        } else if (url.contains(".json")) {
            lottieView.setVisibility(View.VISIBLE);
            setLottieAnimation(lottieView, url);
            progressBar.setVisibility(View.GONE);
        } else {
            ImageView imageView = url.contains(".gif") ? gifView : bannerView;
            imageView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // false lets Glide handle the failure as usual, and the spinner stays.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    // false lets Glide still put the drawable into the view.
                    return false;
                }
            }).into(imageView);
        }
    }

    /** A backend date ("yyyy-MM-dd", a time after it ignored) as the screens show it, e.g. "05 Mar 2025"; any other text as it is. */
    public static String formatDate(String date) {
        try {
            // parse reads only the leading date, so a time after it is ignored. Locale.ENGLISH
            // keeps month names English on any device. Null or unparseable text comes back
            // unchanged.
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        // Uses the device clock and time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** The backend's own promo banner: its image (a ".json" one plays) shown in the layout; a tap opens what it names. */
    public static void showTopAds(Activity activity, LinearLayout layout, XXX_OfferWalls_Data_Item topAds) {
        View banner = LayoutInflater.from(activity).inflate(R.layout.xxx_layout_top_banner_ads, layout, false);
        // Unlike loadImageOrLottie, this uses endsWith, so only urls ending in ".json" play.
        // getImage must not be null.
        if (topAds.getImage().endsWith(".json")) {
            LottieAnimationView lottie = banner.findViewById(R.id.ivLottieTopBanner);
            lottie.setVisibility(View.VISIBLE);
            setLottieAnimation(lottie, topAds.getImage());
        } else {
            ImageView image = banner.findViewById(R.id.imgTopBanner);
            image.setVisibility(View.VISIBLE);
            Glide.with(activity).load(topAds.getImage()).into(image);
        }
        banner.setOnClickListener(v -> redirectScreen(activity, topAds.getScreenNo(), topAds.getTitle(), topAds.getUrl(), topAds.getId(), topAds.getTaskId(), topAds.getImage()));
        // Replaces any earlier banner in the layout.
        layout.removeAllViews();
        layout.addView(banner);
        layout.setVisibility(View.VISIBLE);
    }

    /** A banner from the ad network in the layout; while none fills, the space shows its label. */
    public static void loadBannerAd(Activity activity, LinearLayout layout, TextView lblAdSpace) {
        // Only a failed load shows the label. Nothing here hides it again.
        AppLovinSdk.showAd(activity, "BANNER", new AppLovinSdk.AdListener() {
            @Override
            public void onAdLoadFailed(String error) {
                lblAdSpace.setVisibility(View.VISIBLE);
            }
        });
    }
}
