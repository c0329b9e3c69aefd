/*
 * Builds the screen from view bindings, lays a shimmer overlay with placeholder rows over the web
 * view, and loads the wall page with a userid parameter when MelraFen has an instance.
 * onPageFinished is the only place the overlay is hidden. The back callback, registered last,
 * turns every back press into showExitDialog, so the user can leave only through that dialog's
 * positive button.
 */
package io.melrafen.offerwall.ui.activity;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import io.melrafen.offerwall.MelraFen;
import io.melrafen.offerwall.databinding.ActivityMelraFenMainBinding;
import io.melrafen.offerwall.databinding.AdjumploadingBinding;
import io.melrafen.offerwall.databinding.ContentRvLoadingBinding;
import io.melrafen.offerwall.databinding.DialogExitBinding;
import io.melrafen.offerwall.ui.dialog.DialogUsageAccess;

/**
 * The MelraFen offer wall: the wall page of the "URL" extra for the user MelraFen was initialised
 * with, under a loading view until the page has loaded; asks for usage access when the app lacks
 * it, and back asks before leaving.
 */
public class MelraFenMainActivity extends AppCompatActivity {
    public ActivityMelraFenMainBinding binding;
    public AdjumploadingBinding loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMelraFenMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Attached to binding.main because attachToRoot is true, so the overlay is already in the
        // layout. The loop below expects the first child of the shimmer layout to be a ViewGroup.
        loading = AdjumploadingBinding.inflate(getLayoutInflater(), binding.main, true);
        // Five placeholder rows, each inflated into that first child of the shimmer layout.
        for (int i = 0; i < 5; i++) {
            ContentRvLoadingBinding.inflate(getLayoutInflater(), (ViewGroup) loading.shimmerMainLayout.getChildAt(0), true);
        }
        binding.melrafenWebView.getSettings().setJavaScriptEnabled(true);
        binding.melrafenWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every page that finishes loading; after the first one, the overlay
                // simply stays gone.
                loading.getRoot().setVisibility(View.GONE);
            }
        });
        Uri.Builder page = Uri.parse(getIntent().getStringExtra("URL")).buildUpon();
        // With no initialised MelraFen, the page loads without a userid parameter.
        if (MelraFen.instance != null) page.appendQueryParameter("userid", MelraFen.instance.userId);
        binding.melrafenWebView.loadUrl(page.toString());
        // checkOpNoThrow returns a mode rather than throwing. Any mode other than MODE_ALLOWED
        // shows the dialog, and this check runs on every create.
        AppOpsManager appOps = getSystemService(AppOpsManager.class);
        if (appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName()) != AppOpsManager.MODE_ALLOWED) {
            new DialogUsageAccess(this).show();
        }
        // Tied to this activity's lifecycle and enabled from the start, so the system back press
        // never finishes the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog();
            }
        });
    }

    /**
     * Makes a new dialog on each back press. The positive button finishes the activity; the
     * negative one only dismisses the dialog.
     */
    public void showExitDialog() {
        Dialog dialog = new Dialog(this);
        DialogExitBinding exit = DialogExitBinding.inflate(getLayoutInflater());
        dialog.setContentView(exit.getRoot());
        exit.btnPositive.setOnClickListener(v -> finish());
        exit.btnNegative.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
