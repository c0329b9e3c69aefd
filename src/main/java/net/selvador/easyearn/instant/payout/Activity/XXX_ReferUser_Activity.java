/*
 * Shows the referral screen. onCreate sets up the steps list and the four share buttons and starts
 * XXX_GetRefer_Async. setData stores the invite model and fills the code, link, join count and
 * how-it-works list. share reads that stored model, so the buttons do nothing until setData has
 * run. Each share passes one cache file, the image URL, the message and a target id to
 * XXX_DownloadImageShare_Async.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import net.selvador.easyearn.instant.payout.Adapter.ReferSuggestionAdapter;
import net.selvador.easyearn.instant.payout.Async.XXX_DownloadImageShare_Async;
import net.selvador.easyearn.instant.payout.Async.XXX_GetRefer_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_InviteResponseModel;
import net.selvador.easyearn.instant.payout.R;

/**
 * Refer a friend: the user's referral code and link, how many joined with it and the how-it-works
 * steps from the backend; each share button downloads the share image and sends it with the share text.
 */
public class XXX_ReferUser_Activity extends AppCompatActivity {
    public XXX_InviteResponseModel model;
    public RecyclerView rvReferList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_refer_user);
        rvReferList = findViewById(R.id.rvReferList);
        rvReferList.setLayoutManager(new LinearLayoutManager(this));
        // The targets XXX_DownloadImageShare_Async knows: "1" WhatsApp, "2" Telegram, "3" Instagram, else the chooser.
        int[] buttons = {R.id.copy_wp, R.id.telegram_copy, R.id.layoutShare, R.id.more_copy};
        // Button index i becomes target i + 1: copy_wp is "1", telegram_copy "2", layoutShare "3"
        // and more_copy "4", which falls through to the chooser.
        for (int i = 0; i < buttons.length; i++) {
            // Built into a local on each pass so that every lambda captures its own value, because
            // a lambda cannot capture the changing loop counter.
            String target = String.valueOf(i + 1);
            findViewById(buttons[i]).setOnClickListener(v -> share(target));
        }
        findViewById(R.id.ivHistory).setOnClickListener(v -> startActivity(new Intent(this, XXX_ReferPointsHistory_Activity.class)));
        new XXX_GetRefer_Async(this);
    }

    public void setData(XXX_InviteResponseModel model) {
        this.model = model;
        ((TextView) findViewById(R.id.tvInviteCode)).setText(model.getReferralCode());
        ((TextView) findViewById(R.id.tvShareNote)).setText(model.getReferralLink());
        ((TextView) findViewById(R.id.tvInviteNo)).setText("Friends joined with your code: " + model.getTotalReferrals());
        // When the backend sends no steps, the list is left without an adapter.
        if (model.getHowToWork() != null) rvReferList.setAdapter(new ReferSuggestionAdapter(model.getHowToWork()));
    }

    public void share(String target) {
        // Taps before setData has stored a model are ignored.
        if (model == null) return;
        // Every share uses the same path in the cache directory.
        File file = new File(getCacheDir(), "refer_share.png");
        new XXX_DownloadImageShare_Async(this, file, model.getShareImage(), model.getShareMessage(), target).execute(new String[]{model.getShareImage()});
    }
}
