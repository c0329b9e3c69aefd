/*
 * Binds a RecyclerView of daily login bonus days, showing each day's number and points, and
 * decides from claimedDay and todayClaimed which rows are locked and which get the highlighted
 * style. The owning activity supplies the list, both counters and a ClickListener. claimedDay,
 * todayClaimed and disableHighlight are public and mutable, so changing them restyles every row
 * that is bound afterwards. Each row's holder forwards taps to the listener with the row's layout
 * position.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.selvador.easyearn.instant.payout.Activity.XXX_DailyLogin_Activity;
import net.selvador.easyearn.instant.payout.Model.XXX_Daily_Bonus_Item;
import net.selvador.easyearn.instant.payout.R;

/**
 * Rows are cast to XXX_Daily_Bonus_Item on bind, so the list must hold only that type. A day id
 * that does not parse as an integer leaves the row with its texts set but skips both the lock and
 * the colour logic.
 */
public class XXX_DailyLoginAdapter extends RecyclerView.Adapter {
    public final List items;
    /**
     * When true, every row takes the plain look whatever its day; nothing in this adapter sets it.
     */
    public boolean disableHighlight = false;
    public final ClickListener clickListener;
    /**
     * Compared with each row's parsed day id. With value 0, position 0 counts as claimable even if
     * its day id is not 1.
     */
    public int claimedDay;
    public final Context context;
    /**
     * Only exactly 1 counts as claimed today; it blocks the first unlock rule and all
     * highlighting, and any other value counts as not claimed.
     */
    public int todayClaimed;

    public XXX_DailyLoginAdapter(ArrayList arrayList, XXX_DailyLogin_Activity context, int claimedDay, int todayClaimed, ClickListener clickListener) {
        this.items = arrayList;
        this.context = context;
        this.claimedDay = claimedDay;
        this.todayClaimed = todayClaimed;
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedHolder(LayoutInflater.from(this.context).inflate(R.layout.xxx_item_daily_login, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SavedHolder savedHolder = (SavedHolder) holder;
        // Declared outside the try so the styling step can use them; they are always assigned
        // before that step, because any failure in the first try returns early.
        View contentLayout = null;
        TextView pointsView = null;
        try {
            contentLayout = savedHolder.contentLayout;
            pointsView = savedHolder.pointsText;
            savedHolder.dayText.setText(((XXX_Daily_Bonus_Item) this.items.get(position)).getDay_id());
            pointsView.setText(((XXX_Daily_Bonus_Item) this.items.get(position)).getDay_points());
            savedHolder.tvPoints1.setText(((XXX_Daily_Bonus_Item) this.items.get(position)).getDay_points());
            // Position 0 is never locked. With claimedDay 3 and todayClaimed 0, day 4 is unlocked
            // and day 5 locked; with todayClaimed 1, day 4 falls to the second rule and is locked
            // too. Days at or below claimedDay stay unlocked.
            if (this.todayClaimed != 1
                    && Integer.parseInt(((XXX_Daily_Bonus_Item) this.items.get(position)).getDay_id()) == this.claimedDay + 1
                    && position > 0) {
                savedHolder.lockLayout.setVisibility(View.GONE);
            } else if (Integer.parseInt(((XXX_Daily_Bonus_Item) this.items.get(position)).getDay_id()) > this.claimedDay
                    && position > 0) {
                savedHolder.lockLayout.setVisibility(View.VISIBLE);
                savedHolder.dailyPoints.setVisibility(View.VISIBLE);
            } else {
                savedHolder.lockLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Skips the styling step, which parses the same day id again and would fail the same
            // way.
            return;
        }
        try {
            // Uses the parsed day id rather than the position: with claimedDay 2, the row whose id
            // is 3 matches.
            boolean isNextDay = Integer.parseInt(((XXX_Daily_Bonus_Item) this.items.get(position)).getDay_id()) == this.claimedDay + 1;
            boolean isFirstDay = this.claimedDay == 0 && position == 0;
            // Only the day that can be claimed now gets the highlighted look
            if ((!isNextDay && !isFirstDay) || this.todayClaimed == 1 || this.disableHighlight) {
                contentLayout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.xxx_bg_claim_enable));
                pointsView.setTextColor(this.context.getColor(R.color.colorPrimary));
                return;
            }
            // Both branches set the background and the text colour, so a reused row never keeps
            // the previous row's style.
            contentLayout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.xxx_bg_claim_enable1));
            pointsView.setTextColor(this.context.getColor(R.color.bg_bit));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tvPoints1;
        public final TextView dayText;
        public final TextView pointsText;
        public final LinearLayout contentLayout;
        public final RelativeLayout lockLayout;
        public final RelativeLayout dailyPoints;

        public SavedHolder(View view) {
            super(view);
            this.pointsText = view.findViewById(R.id.tvPoints);
            this.tvPoints1 = view.findViewById(R.id.tvPoints1);
            this.dayText = view.findViewById(R.id.tvDay);
            this.lockLayout = view.findViewById(R.id.ll_lockMain);
            this.contentLayout = view.findViewById(R.id.layoutContent);
            this.dailyPoints = view.findViewById(R.id.daily_points);
            // The whole row is the tap target.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Reports the position as of the last layout pass, so a tap made while a list change
            // is pending may report the old index.
            XXX_DailyLoginAdapter.this.clickListener.onItemClick(getLayoutPosition());
        }
    }
}
