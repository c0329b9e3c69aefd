/*
 * RecyclerView adapter for offer-wall items, shown in grid cells that hold two media views. Each
 * bind shows the spinner. An image string containing ".json" then plays a looping Lottie
 * animation, and any other string loads a banner through Glide. The listener on the chosen view
 * hides the spinner. A null image clears the banner and hides both the spinner and the animation.
 * Taps report the row position through ClickListener.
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

public class HomeOfferwalls extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Elements are cast to XXX_OfferWalls_Data_Item on each bind.
     */
    public final List items;
    public final ClickListener clickListener;

    public HomeOfferwalls(Activity activity, List items, ClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Shown again on every bind, since a recycled holder may have hidden it.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        List list = this.items;
        // A null image clears the cell: no image, no animation, no spinner.
        if (((XXX_OfferWalls_Data_Item) list.get(position)).getImage() != null) {
            if (((XXX_OfferWalls_Data_Item) list.get(position)).getImage().contains(".json")) {
                viewHolder.bannerImage.setVisibility(View.GONE);
                viewHolder.lottieView.setVisibility(View.VISIBLE);
                XXX_CommonMethods.setLottieAnimation(viewHolder.lottieView, ((XXX_OfferWalls_Data_Item) list.get(position)).getImage());
                viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                // Drops listeners from earlier binds, so only this holder's listener fires.
                viewHolder.lottieView.removeAllAnimatorListeners();
                viewHolder.lottieView.addAnimatorListener(new HomeOfferwallsAnimationListener(viewHolder));
            } else {
                viewHolder.lottieView.setVisibility(View.GONE);
                viewHolder.bannerImage.setVisibility(View.VISIBLE);
                // Unlike HomeBottomSheet, any non-json path here, GIF or not, loads into the
                // banner view.
                Glide.with(activity).load(((XXX_OfferWalls_Data_Item) list.get(position)).getImage()).listener(new HomeOfferwallsBannerListener(viewHolder)).into(viewHolder.bannerImage);
            }
        } else {
            viewHolder.lottieView.setVisibility(View.GONE);
            // Cancels any pending load for this recycled view; the Lottie view is only hidden, not
            // cleared.
            Glide.with(activity).clear(viewHolder.bannerImage);
            viewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is inflated from xxx_home_offerswalls_grid without attaching, since
        // RecyclerView attaches it.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xxx_home_offerswalls_grid, parent, false));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView bannerImage;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;

        public MyViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            this.bannerImage = itemLayoutView.findViewById(R.id.imageBanner);
            this.progressBar = itemLayoutView.findViewById(R.id.probr);
            this.lottieView = itemLayoutView.findViewById(R.id.ivLottieView);
            itemLayoutView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // getLayoutPosition is the position in the current layout, which can differ from the
            // adapter position while updates are pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    public interface ClickListener {
        void onItemClick(int position);
    }
}
