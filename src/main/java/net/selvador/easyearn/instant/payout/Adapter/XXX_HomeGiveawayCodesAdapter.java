/*
 * Shows a list of giveaway code strings, one text view per row, and reports taps by position to
 * the ClickListener given at construction. Rows are inflated with the activity's inflater. A tap
 * on the row outside the text goes through the holder's own onClick with the layout position. A
 * tap on the code text goes through GiveawayCodeClickListener with the adapter position.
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

import net.selvador.easyearn.instant.payout.R;

public class XXX_HomeGiveawayCodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final List<String> items;
    /**
     * Public so GiveawayCodeClickListener can reach it through the holder's binding adapter.
     */
    public final ClickListener clickListener;

    public XXX_HomeGiveawayCodesAdapter(Activity activity, List<String> items, ClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        SavedHolder holder = (SavedHolder) viewHolder;
        // Any exception from the lookup or setText is printed and swallowed, so a bad position
        // leaves the row with its previous text instead of crashing the list.
        try {
            holder.codeText.setText(items.get(position));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.xxx_item_home_giveaway_codes, parent, false);
        return new SavedHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list is stored without copying, so the count reflects whatever the caller's list
        // holds at the time.
        return items.size();
    }

    public interface ClickListener {
        void onItemClick(int position);
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView codeText;

        public SavedHolder(View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.tvGiveawayCode);
            itemView.setOnClickListener(this);
            // The text view gets its own listener, so taps on the code report the adapter
            // position, while taps elsewhere on the row report the layout position.
            codeText.setOnClickListener(new GiveawayCodeClickListener(this));
        }

        @Override
        public void onClick(View v) {
            // Layout position is the row's place as currently drawn, which can differ from the
            // adapter position while updates are pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }
}
