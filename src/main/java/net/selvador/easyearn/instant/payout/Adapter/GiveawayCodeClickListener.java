/*
 * Forwards a tap on a giveaway code's text to the owning adapter's click listener, passing the
 * holder's adapter position rather than its layout position.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.view.View;

class GiveawayCodeClickListener implements View.OnClickListener {
    public final XXX_HomeGiveawayCodesAdapter.SavedHolder holder;

    @Override
    public void onClick(View view) {
        ((XXX_HomeGiveawayCodesAdapter) holder.getBindingAdapter()).clickListener.onItemClick(holder.getAdapterPosition());
    }

    public GiveawayCodeClickListener(XXX_HomeGiveawayCodesAdapter.SavedHolder holder) {
        this.holder = holder;
    }
}
