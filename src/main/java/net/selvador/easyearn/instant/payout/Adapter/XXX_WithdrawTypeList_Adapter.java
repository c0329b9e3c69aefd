/*
 * Shows withdrawal options as cards in a RecyclerView, and inflates entries that have no type as
 * native ad slots. getItemViewType picks view type 0 or 2 for each item, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only the type 0 cards. It locks a card
 * when the stored earned points are below the card's minimum, and shows the card's icon either as
 * a Glide bitmap or as a looping Lottie animation. Tapping a card reports its layout position to
 * the ClickListener.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.selvador.easyearn.instant.payout.Activity.XXX_WithdrawTypeList_Activity;
import net.selvador.easyearn.instant.payout.Model.XXX_WithdrawList;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

public class XXX_WithdrawTypeList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<XXX_WithdrawList> list;
    public final ClickListener clickListener;

    /**
     * The activity parameter is typed as XXX_WithdrawTypeList_Activity but is stored only as a
     * Context; the list is kept by reference.
     */
    public XXX_WithdrawTypeList_Adapter(ArrayList<XXX_WithdrawList> list, XXX_WithdrawTypeList_Activity context, ClickListener clickListener) {
        this.list = list;
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // These view types must match what getItemViewType returns: 0 for option cards and 2 for
        // ad slots.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xxx_item_withdraw_types_list, parent, false);
            return new SavedHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xxx_inflate_native, parent, false);
            return new AdHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // Ad rows of type 2 get no binding at all.
            if (getItemViewType(position) == 0) {
                SavedHolder holder = (SavedHolder) viewHolder;
                // A card is locked while the stored balance is below the item's minimum; a balance
                // equal to the minimum pays for it. For example, a balance of 100 with a minimum
                // of 100 is open. Non-numeric values throw here.
                if (Integer.parseInt(XXX_SharedPrefs.getInstance().getEarnedPoints()) < Integer.parseInt(list.get(position).getMinPoint())) {
                    holder.lockScreenLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.lockScreenLayout.setVisibility(View.GONE);
                }
                // A JSON background goes into the same Lottie view as a JSON icon, so an icon
                // animation below replaces it, and an image icon makes that view invisible.
                if (!XXX_CommonMethods.isStringNullOrEmpty(list.get(position).getBgImage()) && list.get(position).getBgImage().endsWith(".json")) {

                    XXX_CommonMethods.setLottieAnimation(holder.smallLottieIcon, list.get(position).getBgImage());
                    holder.smallLottieIcon.setRepeatCount(ValueAnimator.INFINITE);
                    // This is the only branch in the bind that hides the progress bar.
                    holder.progressBar.setVisibility(View.GONE);
                }
                if (!XXX_CommonMethods.isStringNullOrEmpty(list.get(position).getIcon())) {
                    if (!list.get(position).getIcon().endsWith(".json")) {
                        holder.smallIconImage.setVisibility(View.VISIBLE);
                        holder.smallLottieIcon.setVisibility(View.INVISIBLE);
                        // override decodes the bitmap at the dim_50 pixel size on both sides
                        // instead of at the target view's size.
                        Glide.with(context).asBitmap().load(list.get(position).getIcon()).override(context.getResources().getDimensionPixelSize(R.dimen.dim_50), context.getResources().getDimensionPixelSize(R.dimen.dim_50)).into(holder.smallIconImage);
                    } else {
                        holder.smallIconImage.setVisibility(View.INVISIBLE);
                        holder.smallLottieIcon.setVisibility(View.VISIBLE);
                        XXX_CommonMethods.setLottieAnimation(holder.smallLottieIcon, list.get(position).getIcon());
                        holder.smallLottieIcon.setRepeatCount(ValueAnimator.INFINITE);
                    }
                }
                holder.titleText.setText(list.get(position).getTitle());
                // The same minimum-point string that was parsed above for the lock test is shown
                // here as it is.
                holder.pointsText.setText(list.get(position).getMinPoint());
                holder.amountText.setText(list.get(position).getAmount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Items without a type are shown as native ad slots
    @Override
    public int getItemViewType(int position) {
        // A null type gives 2 (ad slot); any non-null type, even an empty string, gives 0.
        if (list.get(position).getType() == null) {
            return 2;
        } else {
            return 0;
        }
    }

    public interface ClickListener {
        void onTypeClick(int pos);
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(@NonNull View itemView) {
            super(itemView);
            // The ad slot is inflated but never filled here.
        }
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleText, pointsText, amountText;
        public final ImageView smallIconImage;
        public final LottieAnimationView smallLottieIcon;
        public final ProgressBar progressBar;
        public final LinearLayout lockScreenLayout;

        public SavedHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            titleText = itemView.findViewById(R.id.tvTitle);
            pointsText = itemView.findViewById(R.id.tvPoints);
            amountText = itemView.findViewById(R.id.tvAmount);
            smallIconImage = itemView.findViewById(R.id.ivSmallIcon);
            smallLottieIcon = itemView.findViewById(R.id.ltSmallIcon);
            lockScreenLayout = itemView.findViewById(R.id.ll_lockScreen);
            // The whole card is the click target, and the holder itself acts as its listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is the position as of the last layout pass, which can differ from
            // the adapter position while updates are still pending.
            clickListener.onTypeClick(getLayoutPosition());
        }
    }
}
