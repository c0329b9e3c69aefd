/*
 * Shows one task. onCreate starts XXX_GetTaskDetails_Async with the "taskId" extra.
 * displayTaskDetails fills the title, points and steps list, and only then wires the share row,
 * which starts XXX_SaveShareOffer_Async with the task URL and "Share". onShareOfferSaved takes an
 * invite model and opens a plain-text chooser with its referral link.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.selvador.easyearn.instant.payout.Adapter.XXX_SimpleText_Adapter;
import net.selvador.easyearn.instant.payout.Async.XXX_GetTaskDetails_Async;
import net.selvador.easyearn.instant.payout.Async.XXX_SaveShareOffer_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_InviteResponseModel;
import net.selvador.easyearn.instant.payout.Model.XXX_TaskDetailsResponseModel;
import net.selvador.easyearn.instant.payout.R;

/** One task of the "taskId" extra: its title, points and steps; share sends its link with the user's referral code. */
public class XXX_TaskDetails_Activity extends AppCompatActivity {
    public RecyclerView rvFootSteps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_task_details);
        rvFootSteps = findViewById(R.id.rvFootSteps);
        rvFootSteps.setLayoutManager(new LinearLayoutManager(this));
        new XXX_GetTaskDetails_Async(this, getIntent().getStringExtra("taskId"));
    }

    public void displayTaskDetails(XXX_TaskDetailsResponseModel model) {
        ((TextView) findViewById(R.id.tvTitle)).setText(model.getTitle());
        ((TextView) findViewById(R.id.tvPoints)).setText(model.getPoints());
        // The steps adapter relies on the layout manager that onCreate set.
        rvFootSteps.setAdapter(new XXX_SimpleText_Adapter(model.getFootSteps(), this));
        // The listener is attached only here, so the share row does nothing before the details
        // arrive. Each tap starts a new save request.
        findViewById(R.id.layoutShare).setOnClickListener(v -> new XXX_SaveShareOffer_Async(this, model.getUrl(), "Share"));
    }

    public void onShareOfferSaved(XXX_InviteResponseModel model) {
        // Only the referral link from the returned model is shared, not the task URL.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, model.getReferralLink());
        // The chooser is titled with the app name.
        startActivity(Intent.createChooser(share, getString(R.string.app_name)));
    }
}
