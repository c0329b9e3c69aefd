/*
 * onCreate reads both extras once, setting the title text and loading the page into a WebView.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.selvador.easyearn.instant.payout.R;

/** Shows the page of the "URL" extra under the "Title" extra. */
public class XXX_Web_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_web);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("Title"));
        // No settings are changed here, so the WebView runs with its defaults.
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
