/*
 * RecyclerView adapter that lists XXX_HowToWork entries as rows with a title and a description.
 * Each bind copies both strings into the row's text views. It uses an empty string when
 * XXX_CommonMethods.isStringNullOrEmpty reports a field blank. Rows have no click handling and a
 * single view type.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_HowToWork;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

public class ReferSuggestionAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to XXX_HowToWork when bound; this adapter only reads it.
     */
    public final List items;

    public ReferSuggestionAdapter(List items) {
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        List list = this.items;
        // Blank fields are cleared, so a recycled row keeps no text from an earlier item.
        if (!XXX_CommonMethods.isStringNullOrEmpty(((XXX_HowToWork) list.get(position)).getTitle())) {
            viewHolder.titleText.setText(((XXX_HowToWork) list.get(position)).getTitle());
        } else {
            viewHolder.titleText.setText("");
        }
        if (!XXX_CommonMethods.isStringNullOrEmpty(((XXX_HowToWork) list.get(position)).getDescription())) {
            viewHolder.descText.setText(((XXX_HowToWork) list.get(position)).getDescription());
        } else {
            viewHolder.descText.setText("");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from xxx_row_refer_suggestion, inflated without attaching so RecyclerView can
        // add them.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xxx_row_refer_suggestion, parent, false));
    }

    @Override
    public final int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }

    /**
     * Static because, unlike the home adapters' holders, it has no click listener and needs no
     * adapter state.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView descText;

        public MyViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            this.titleText = itemLayoutView.findViewById(R.id.txtReferTitle);
            this.descText = itemLayoutView.findViewById(R.id.txtReferDec);
        }
    }
}
