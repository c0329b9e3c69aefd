/*
 * Shows home offer items as image tiles and reports taps by layout position to the ClickListener.
 * For each row it chooses between a Lottie animation, a Glide-loaded image or no image. The source
 * is the item's JSON image when that is non-empty, otherwise its plain image. Each bind makes the
 * progress bar visible first, then hides it once the outcome is known: right away for Lottie or no
 * source, and from HomeOfferImageListener when a Glide load ends.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_Home_Data_Item;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

public class XXX_HomeOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ClickListener {
        void onItemClick(int position);
    }

    public final ClickListener clickListener;
    public final Activity activity;
    public final List<XXX_Home_Data_Item> items;

    public XXX_HomeOfferAdapter(Activity activity, List<XXX_Home_Data_Item> items, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Shown first on every bind, so a recycled row displays the spinner until the new source
        // is settled.
        holder.progressBar.setVisibility(View.VISIBLE);
        String imageURL = null;
        // The JSON image wins when both are set. With "a.json" and "b.png" the row plays the
        // animation; with an empty JSON image and "b.png" it falls back to the PNG.
        if (!XXX_CommonMethods.isStringNullOrEmpty(items.get(position).getJsonImage())) {
            imageURL = items.get(position).getJsonImage();
        } else if (!XXX_CommonMethods.isStringNullOrEmpty(items.get(position).getImage())) {
            imageURL = items.get(position).getImage();
        }

        ProgressBar progressBar = holder.progressBar;
        ImageView iconView = holder.iconView;
        LottieAnimationView lottieView = holder.lottieView;

        if (imageURL != null) {
            // Any URL containing ".json" anywhere, not only at its end, is treated as a Lottie
            // file.
            if (imageURL.contains(".json")) {
                iconView.setVisibility(View.GONE);
                lottieView.setVisibility(View.VISIBLE);
                XXX_CommonMethods.setLottieAnimation(lottieView, imageURL);
                // Makes the animation loop without end after it is set on the view.
                lottieView.setRepeatCount(LottieDrawable.INFINITE);
                // No callback is attached for Lottie here, so the spinner is hidden at once rather
                // than after the file loads.
                progressBar.setVisibility(View.GONE);
            } else{
                iconView.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.GONE);
                // A new listener is created per bind and hides the spinner whether the load
                // succeeds or fails.
                Glide.with(activity).load(imageURL).listener(new HomeOfferImageListener(holder)).into(iconView);

            }
        } else {
            // With neither source present, both image views and the spinner are hidden, leaving
            // the tile blank.
            iconView.setVisibility(View.GONE);
            lottieView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_item_home_offer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;

        public ViewHolder(View itemView) {
            super(itemView);
            lottieView = itemView.findViewById(R.id.ivLottie);
            iconView = itemView.findViewById(R.id.ivIcon);
            progressBar = itemView.findViewById(R.id.progressBar);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            clickListener.onItemClick(getLayoutPosition());
        }
    }
}
