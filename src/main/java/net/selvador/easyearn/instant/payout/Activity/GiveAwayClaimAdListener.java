/*
 * Holds the activity, the claim dialog and the giveaway model captured when the claim was
 * confirmed, and acts on them only when the ad callback arrives.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;

import net.selvador.easyearn.instant.payout.Async.XXX_SaveGiveAway_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_GiveAwayModel;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;

/**
 * After the ad before a claim: closes the claim dialog and claims the giveaway picked in the list.
 */
class GiveAwayClaimAdListener implements XXX_AdsUtils.AdShownListener {
    public final XXX_GiveAway_Activity activity;
    public final Dialog dialog;
    public final XXX_GiveAwayModel model;

    public GiveAwayClaimAdListener(XXX_GiveAway_Activity activity, Dialog dialog, XXX_GiveAwayModel model) {
        this.activity = activity;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public final void onAdShown() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // Reads activity.claimPosition when the callback runs, not when the listener was built, so
        // it claims whichever row onClaimClick stored last. The row is looked up in the model held
        // by this listener.
        new XXX_SaveGiveAway_Async(activity, model.getGiveawayList().get(activity.claimPosition).getId());
    }
}
