package com.valmenex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmenex.PollingRunnable;

/**
 * The Playtime offer wall: its page (the "URL" extra) in a WebView; while it is open its handler
 * runs PollingRunnable, which checks the wall's status now and every 15 seconds.
 */
public class PlaytimeOfferWallActivity extends AppCompatActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // The first check is posted, not called, so it runs after onCreate returns and the WebView
        // is in place.
        handler.post(new PollingRunnable(this));
    }

    @Override
    protected void onDestroy() {
        // Clearing every callback stops the polling, so no check touches the WebView after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
