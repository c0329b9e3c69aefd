/*
 * Shows the stored balance at create while the giveaway list loads; setGiveAwayData keeps the
 * model and builds both lists from it. onClaimClick records claimPosition and opens the confirm
 * dialog. Its redeem button's DialogActionClickListener gets the dialog and model, and setData
 * handles the claim's outcome. Copy and claim both index the model's giveaway list by adapter
 * position, so they rely on the rows shown matching this.model.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.DialogDismissListener;

import net.selvador.easyearn.instant.payout.Adapter.XXX_GiveAwaySocial_Adapter;
import net.selvador.easyearn.instant.payout.Adapter.XXX_GiveCodeList_Adapter;
import net.selvador.easyearn.instant.payout.Async.XXX_GetGiveAwayList_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_GiveAwayModel;
import net.selvador.easyearn.instant.payout.Pager.XXX_StoryView;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

/**
 * The giveaways: a row of icons whose stories open on a tap, and the giveaway codes; a claim asks
 * first, shows an ad, then claims the code, which can be copied.
 */
public class XXX_GiveAway_Activity extends AppCompatActivity implements XXX_GiveCodeList_Adapter.ClickListener {
    public RecyclerView rvSocialPlatforms, rvGiveawayCodeList;
    public TextView tvPoints, tvGiveawayCode;
    public XXX_GiveAwayModel model;
    /** The giveaway being claimed, in the model's list, for the claim after the ad. */
    public int claimPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_give_away);
        tvPoints = findViewById(R.id.tvPoints);
        tvGiveawayCode = findViewById(R.id.tvGiveawayCode);
        rvSocialPlatforms = findViewById(R.id.rvSocialPlatforms);
        rvSocialPlatforms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGiveawayCodeList = findViewById(R.id.rvGiveawayCodeList);
        rvGiveawayCodeList.setLayoutManager(new LinearLayoutManager(this));
        tvPoints.setText(XXX_SharedPrefs.getInstance().getEarnedPoints());
        new XXX_GetGiveAwayList_Async(this);
    }

    public void setGiveAwayData(XXX_GiveAwayModel model) {
        this.model = model;
        // Sets the story pager's static start position before showing it, so the story opens at
        // the tapped icon.
        rvSocialPlatforms.setAdapter(new XXX_GiveAwaySocial_Adapter(this, model.getIconList(), position -> {
            if (position < 0) return;
            XXX_StoryView.position = position;
            new XXX_StoryView(model.getIconList()).show(getSupportFragmentManager(), "story");
        }));
        // This activity is the code list's listener for copy, claim and row taps.
        rvGiveawayCodeList.setAdapter(new XXX_GiveCodeList_Adapter(this, model.getGiveawayList(), this));
    }

    /** The claim's reply: the code and the new balance, then the list again with the code in its row. */
    public void setData(XXX_GiveAwayModel model) {
        // Any status other than "1" shows the message in an alert and leaves the code, balance and
        // list as they were.
        if (!model.getStatus().equals("1")) {
            XXX_CommonMethods.showAlertDialog(this, getString(R.string.app_name), model.getMessage(), false);
            return;
        }
        tvGiveawayCode.setText(model.getCouponCode());
        // Stored under "EarnedPoints" as well as shown in tvPoints.
        XXX_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
        tvPoints.setText(model.getEarningPoint());
        XXX_CommonMethods.toastmsg(this, model.getMessage());
        // The list is fetched again after each successful claim.
        new XXX_GetGiveAwayList_Async(this);
    }

    @Override
    public void onCopyClick(int position) {
        if (position < 0) return;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the coupon code from the model's row at this position, then confirms with a
        // toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", model.getGiveawayList().get(position).getCouponCode()));
        XXX_CommonMethods.toastmsg(this, "Code copied");
    }

    @Override
    public void onClaimClick(int position) {
        if (position < 0) return;
        // Stored before the dialog opens, so the ad listener that runs later claims this row.
        claimPosition = position;
        Dialog dialog = new Dialog(this, R.style.UploadDialog);
        dialog.setContentView(R.layout.xxx_dialog_redeem);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText("Claim " + model.getGiveawayList().get(position).getTitle() + "?");
        // The watch option is hidden, so this dialog only cancels or redeems.
        dialog.findViewById(R.id.lWatch).setVisibility(View.GONE);
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener(dialog));
        // Redeem hands on the dialog and the current model; the ad and then the claim follow from
        // there.
        dialog.findViewById(R.id.btnRedeem).setOnClickListener(new DialogActionClickListener(this, dialog, model));
        dialog.show();
    }

    @Override
    public void onRowClick() {
        // A row itself opens nothing; its buttons copy and claim.
    }
}
