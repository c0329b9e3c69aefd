/*
 * Binds wallet history entries to rows. The constructor fixes the activity used for inflation, the
 * list and the point type for the adapter's whole life. onCreateViewHolder picks the row layout
 * from the type. onBindViewHolder writes one entry's title, points and formatted date through
 * SavedHolder, and getItemCount follows the list's size.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_WalletListItem;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * Rows of a point history: title, points and date. The point type picks the row: "13" (referral
 * points) the refer row, any other the wallet row. The list is kept by reference.
 */
public class XXX_PointHistory_Adapter extends RecyclerView.Adapter<XXX_PointHistory_Adapter.SavedHolder> {
    public final Activity activity;
    public final List<XXX_WalletListItem> list;
    /**
     * Fixed at construction, and no view types are declared, so every row of one adapter uses the
     * same layout.
     */
    public final String pointType;

    public XXX_PointHistory_Adapter(Activity activity, List<XXX_WalletListItem> list, String pointType) {
        this.activity = activity;
        this.list = list;
        this.pointType = pointType;
    }

    @NonNull
    @Override
    public SavedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it itself. Both layouts must contain txtTitle, txtPoint and
        // txtDate, because SavedHolder looks all three up whichever layout is used.
        return new SavedHolder(LayoutInflater.from(activity).inflate(pointType.equals("13") ? R.layout.xxx_item_history_refer : R.layout.xxx_item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SavedHolder holder, int position) {
        XXX_WalletListItem item = list.get(position);
        holder.titleText.setText(item.getTitle());
        // Points are always prefixed with "+", so "25" shows as "+25".
        holder.pointsText.setText("+" + item.getPoints());
        // The raw entry date goes through XXX_CommonMethods.formatDate before it is shown.
        holder.dateText.setText(XXX_CommonMethods.formatDate(item.getEntryDate()));
    }

    @Override
    public int getItemCount() {
        // Because the list is held by reference, changes to it appear only after the owner
        // notifies the adapter.
        return list.size();
    }

    /**
     * Looks up the three text views once per row, so binding does no view lookups.
     */
    public static class SavedHolder extends RecyclerView.ViewHolder {
        public final TextView titleText, pointsText, dateText;

        public SavedHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txtTitle);
            pointsText = itemView.findViewById(R.id.txtPoint);
            dateText = itemView.findViewById(R.id.txtDate);
        }
    }
}
