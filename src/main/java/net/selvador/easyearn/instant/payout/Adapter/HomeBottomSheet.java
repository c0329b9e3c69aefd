/*
 * RecyclerView adapter for offer-wall items, shown in grid cells that hold three media views.
 * onBindViewHolder picks one view from the item's image string. Text containing ".json" plays a
 * looping Lottie animation, ".gif" loads through Glide into the GIF view, and anything else loads
 * through Glide into the banner. The spinner is shown on every bind and hidden by the listener
 * attached to the chosen view. Taps report the row position through ClickListener.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_OfferWalls_Data_Item;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

public class HomeBottomSheet extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Raw list of XXX_OfferWalls_Data_Item; each element is cast on bind, so any other type fails
     * there.
     */
    public final List items;
    public final ClickListener clickListener;

    public HomeBottomSheet(Activity activity, List items, ClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Shown again on every bind, since a recycled holder may have hidden it for an earlier
        // item.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        List list = this.items;
        // A null image clears the cell: no image, no animation, no spinner.
        if (((XXX_OfferWalls_Data_Item) list.get(position)).getImage() != null) {
            // ".json" is tested before ".gif", so a path containing both is played as Lottie.
            if (((XXX_OfferWalls_Data_Item) list.get(position)).getImage().contains(".json")) {
                viewHolder.gifImage.setVisibility(View.GONE);
                viewHolder.bannerImage.setVisibility(View.GONE);
                viewHolder.lottieView.setVisibility(View.VISIBLE);
                XXX_CommonMethods.setLottieAnimation(viewHolder.lottieView, ((XXX_OfferWalls_Data_Item) list.get(position)).getImage());
                viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                // Drops listeners from earlier binds of this recycled view, so only a listener for
                // this holder fires.
                viewHolder.lottieView.removeAllAnimatorListeners();
                viewHolder.lottieView.addAnimatorListener(new HomeBottomSheetAnimationListener(viewHolder));
            } else if (((XXX_OfferWalls_Data_Item) list.get(position)).getImage().contains(".gif")) {
                viewHolder.gifImage.setVisibility(View.VISIBLE);
                viewHolder.lottieView.setVisibility(View.GONE);
                viewHolder.bannerImage.setVisibility(View.GONE);
                Glide.with(activity).load(((XXX_OfferWalls_Data_Item) list.get(position)).getImage()).listener(new HomeBottomSheetGifListener(viewHolder)).into(viewHolder.gifImage);
            } else {
                viewHolder.gifImage.setVisibility(View.GONE);
                viewHolder.lottieView.setVisibility(View.GONE);
                viewHolder.bannerImage.setVisibility(View.VISIBLE);
                Glide.with(activity).load(((XXX_OfferWalls_Data_Item) list.get(position)).getImage()).listener(new HomeBottomSheetBannerListener(viewHolder)).into(viewHolder.bannerImage);
            }
        } else {
            viewHolder.lottieView.setVisibility(View.GONE);
            // Cancels any load still pending for this recycled cell, so an old image can't land in
            // it after rebinding.
            Glide.with(activity).clear(viewHolder.gifImage);
            Glide.with(activity).clear(viewHolder.bannerImage);
            viewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xxx_home_bottom_grid, parent, false));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView bannerImage;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;
        public final ImageView gifImage;

        public MyViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            this.bannerImage = itemLayoutView.findViewById(R.id.ivBanner);
            this.progressBar = itemLayoutView.findViewById(R.id.probr);
            this.lottieView = itemLayoutView.findViewById(R.id.ivLottieView);
            this.gifImage = itemLayoutView.findViewById(R.id.ivGIF);
            itemLayoutView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // getLayoutPosition is the position in the current layout; it can be -1 (NO_POSITION)
            // if the holder is tapped while being removed.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    public interface ClickListener {
        void onItemClick(int pos);
    }
}
