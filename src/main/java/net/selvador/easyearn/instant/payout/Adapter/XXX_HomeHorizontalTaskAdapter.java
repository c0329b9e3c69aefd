/*
 * Binds home task items into horizontal rows that show an icon, a points value, a title and an
 * optional "new" badge, and passes row taps to the ClickListener as the layout position. Each bind
 * rewrites every view from the item at that position, so no value from a recycled row's earlier
 * item remains. Icons load through Glide tied to the activity, with a listener that leaves Glide's
 * default behaviour unchanged.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_Home_Data_Item;
import net.selvador.easyearn.instant.payout.R;

public class XXX_HomeHorizontalTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ClickListener {
        void onItemClick(int position);
    }

    /** Each adapter's own listener, so rows call the list they belong to. */
    public final ClickListener clickListener;
    public final Activity activity;
    /**
     * Stored as given and read by position on every bind and count.
     */
    public final List<XXX_Home_Data_Item> items;

    public XXX_HomeHorizontalTaskAdapter(Activity activity, List<XXX_Home_Data_Item> items, ClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The badge shows only when the flag matches the regular expression "1" as a whole, which
        // means it equals "1". For example, "1" shows both badge views, while "0", "10", "" or
        // null hide them.
        if (items.get(position).getIsNewLable() != null) {
            if (items.get(position).getIsNewLable().matches("1")) {
                holder.newLabelText.setVisibility(View.VISIBLE);
                holder.newLayout.setVisibility(View.VISIBLE);
            } else {
                holder.newLabelText.setVisibility(View.GONE);
                holder.newLayout.setVisibility(View.GONE);
            }
        } else {
            holder.newLabelText.setVisibility(View.GONE);
            holder.newLayout.setVisibility(View.GONE);
        }
        // A null icon, points or title clears that view, so a recycled row keeps none of the
        // previous item's values.
        if (items.get(position).getIcon() != null) {
            Glide.with(activity).load(items.get(position).getIcon())
                        .listener(new HomeHorizontalTaskIconListener())
                    .into(holder.iconView);
        } else {
            // Clearing cancels any pending Glide load for this view and removes the image left by
            // the row's previous item.
            Glide.with(activity).clear(holder.iconView);
        }

        if (items.get(position).getPoints() != null) {
            holder.pointsText.setText(items.get(position).getPoints());
        } else {
            holder.pointsText.setText("");
        }

        if (items.get(position).getTitle() != null) {
            holder.titleText.setText(items.get(position).getTitle());
        } else {
            holder.titleText.setText("");
        }
        // Marks the title as selected, which a TextView needs before marquee ellipsizing set in
        // its layout will scroll.
        holder.titleText.setSelected(true);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the stored activity, and does not attach to the
        // parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xxx_row_home_horizontal_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView pointsText;
        public final TextView titleText;
        public final TextView newLabelText;
        public final LinearLayout newLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivSmallIcon);
            pointsText = itemView.findViewById(R.id.txtRuppes);
            titleText = itemView.findViewById(R.id.txtTitle);
            newLabelText = itemView.findViewById(R.id.txtLable);
            newLayout = itemView.findViewById(R.id.lNew);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Reports where the row is drawn now, which can lag behind the adapter position while
            // list changes are pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }
}
