/*
 * Shared click handler whose constructor fixes the action code. The giveaway constructor sets 0,
 * and a click shows an interstitial that hands over to a GiveAwayClaimAdListener with the
 * activity, dialog and model. The scan-and-pay constructor sets 1, and a click closes the dialog
 * and opens XXX_TaskList_Activity with no ad.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;

import net.selvador.easyearn.instant.payout.Model.XXX_GiveAwayModel;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;
    public final Dialog dialog;
    /**
     * Holds a XXX_GiveAwayModel for action 0 and the scan-and-pay activity for action 1; onClick
     * casts it back by action code, so each constructor must keep the two paired.
     */
    public final Object payload;

    public DialogActionClickListener(XXX_GiveAway_Activity activity, Dialog dialog, XXX_GiveAwayModel payload) {
        this.action = 0;
        this.activity = activity;
        this.dialog = dialog;
        this.payload = payload;
    }

    public DialogActionClickListener(XXX_ScanAndPay_Activity activity, XXX_ScanAndPay_Activity payload, Dialog dialog) {
        this.action = 1;
        this.activity = activity;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                XXX_AdsUtils.showInterstitialAd(activity, new GiveAwayClaimAdListener((XXX_GiveAway_Activity) activity, dialog, (XXX_GiveAwayModel) payload));
                break;
            default:
                // For action 1 the payload is the scan-and-pay activity, and the dialog is
                // dismissed only while that activity is not finishing.
                if (!((Activity) payload).isFinishing()) {
                    dialog.dismiss();
                }
                startActivityLogged(activity, new Intent(activity, XXX_TaskList_Activity.class));
                break;
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
