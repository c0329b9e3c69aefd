/*
 * Binds home slider items in one of two row layouts chosen by isTwoGrid, and reports row taps by
 * layout position to the ClickListener. The constructor sets isTwoGrid to false, which selects the
 * single-slider layout and hands image loading to a shared helper. The two-grid branch picks a
 * Lottie, GIF or static banner view from the icon URL and also shows the title and points. Each
 * bind first shows the progress bar, and hiding it is left to the listeners or the helper.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_Home_Data_Item;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

public class XXX_HomeSingleSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ClickListener clickListener;
    public final Activity activity;
    public final List<XXX_Home_Data_Item> items;
    /**
     * Selects both the inflated layout in onCreateViewHolder and the branch in onBindViewHolder,
     * so the two must stay in step.
     */
    public final boolean isTwoGrid;

    public interface ClickListener {
        void onItemClick(int position);
    }

    public XXX_HomeSingleSliderAdapter(Activity activity, List<XXX_Home_Data_Item> items, ClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.isTwoGrid = false;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Made visible on every bind; in the two-grid branch it is hidden only when an animation
        // starts or a Glide image is ready.
        holder.progressBar.setVisibility(View.VISIBLE);
        if (isTwoGrid) {
            if (items.get(position).getIcon() != null) {
                // The tests run in order, so a URL containing both ".json" and ".gif" is treated
                // as Lottie, and anything else goes to the banner view.
                if (items.get(position).getIcon().contains(".json")){
                    holder.gifView.setVisibility(View.GONE);holder.bannerView.setVisibility(View.GONE);holder.lottieView.setVisibility(View.VISIBLE);
                    XXX_CommonMethods.setLottieAnimation(holder.lottieView,items.get(position).getIcon());
                    holder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                    // The spinner is hidden when the animation starts playing, not when the file
                    // has merely loaded.
                    holder.lottieView.addAnimatorListener(new HomeSingleSliderAnimationListener(holder));
                }
                else if (items.get(position).getIcon().contains(".gif")) {
                    holder.gifView.setVisibility(View.VISIBLE);holder.lottieView.setVisibility(View.GONE);holder.bannerView.setVisibility(View.GONE);
                    Glide.with(activity).load(items.get(position).getIcon()).listener(new HomeSingleSliderGifListener(holder))
                            .into(holder.gifView);
             } else {
                    holder.gifView.setVisibility(View.GONE);holder.lottieView.setVisibility(View.GONE);holder.bannerView.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(items.get(position).getIcon()).listener(new HomeSingleSliderBannerListener(holder))
                            .into(holder.bannerView);
                }
            }

            // Null and empty titles both hide the label. For example, "" hides it and "Daily"
            // shows it with that text.
            if (items.get(position).getTitle() != null && items.get(position).getTitle().length() > 0) {
                holder.labelText.setVisibility(View.VISIBLE);
                holder.labelText.setText(items.get(position).getTitle());
            } else {
                holder.labelText.setVisibility(View.GONE);
            }

            // Points follow the same rule as the title: a null or zero-length value hides the
            // view.
            if (items.get(position).getPoints() != null && items.get(position).getPoints().length() > 0) {
                holder.pointsText.setVisibility(View.VISIBLE);
                holder.pointsText.setText(items.get(position).getPoints());
            } else {
                holder.pointsText.setVisibility(View.GONE);
            }
        } else {
            // Passes the JSON and plain image sources, all three image views and the spinner to
            // the shared helper.
            XXX_CommonMethods.loadImageOrLottie(activity, items.get(position).getJsonImage(), items.get(position).getImage(),holder.lottieView,holder.bannerView,holder.gifView,holder.progressBar);
            // Single-slider rows take their label from getLable, not from the title used in the
            // two-grid branch.
            if (items.get(position).getLable() != null && items.get(position).getLable().length() > 0) {
                holder.labelText.setVisibility(View.VISIBLE);
                holder.labelText.setText(items.get(position).getLable());
            } else {
                holder.labelText.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both layouts are read through the same ViewHolder ids, so each must provide the views
        // the matching bind branch uses.
        if (isTwoGrid) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xxx_row_home_two_grid, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xxx_row_home_single_slider, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView bannerView;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;
        public final TextView labelText;
        public final TextView pointsText;
        public final ImageView gifView;

        public ViewHolder(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.ivBanner);
            progressBar = itemView.findViewById(R.id.probr);
            lottieView = itemView.findViewById(R.id.ivLottieView);
            labelText = itemView.findViewById(R.id.txtLable);
            pointsText = itemView.findViewById(R.id.txtPoints);
            gifView = itemView.findViewById(R.id.ivGIF);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the layout position, as the other home adapters do.
            clickListener.onItemClick(getLayoutPosition());
        }
    }
}
