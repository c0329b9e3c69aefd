package net.selvador.easyearn.instant.payout.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_Home_Data_Item;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * Items are cast to XXX_Home_Data_Item on bind; a list holding any other type fails there with a
 * ClassCastException.
 */
public class XXX_EarnGridAdapter extends RecyclerView.Adapter {
    public final List items;
    public final ClickListener clickListener;
    /**
     * Passed to Glide.with, which ties every image load to this activity's lifecycle.
     */
    public final Activity activity;

    public XXX_EarnGridAdapter(Activity context, List itemList, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = context;
        this.items = itemList;
    }

    public interface ClickListener {
        void onItemClick(int position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xxx_row_earn_grid, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Shown first because holders are reused and an earlier bind may have hidden it; every
        // branch below hides it again once its content is set or has failed.
        viewHolder.pb.setVisibility(View.VISIBLE);
        // For example, a JSON image of "" and an image of "a.png" give "a.png"; if both are null
        // or empty the result is null.
        String imageUrl = XXX_CommonMethods.isStringNullOrEmpty(((XXX_Home_Data_Item) this.items.get(position)).getJsonImage()) ?
                XXX_CommonMethods.isStringNullOrEmpty(((XXX_Home_Data_Item) this.items.get(position)).getImage()) ? null : ((XXX_Home_Data_Item) this.items.get(position)).getImage() : ((XXX_Home_Data_Item) this.items.get(position)).getJsonImage();

        if (imageUrl != null) {
            // ".json" may appear anywhere in the URL, not only at its end, for the animation path
            // to be taken.
            if (imageUrl.contains(".json")) {
                viewHolder.iv_icon.setVisibility(View.GONE);
                viewHolder.lottieView.setVisibility(View.VISIBLE);
                XXX_CommonMethods.setLottieAnimation(viewHolder.lottieView, imageUrl);
                viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                // The animation path has no load listener, so the spinner goes as soon as the
                // animation is assigned.
                viewHolder.pb.setVisibility(View.GONE);
            } else {
                viewHolder.iv_icon.setVisibility(View.VISIBLE);
                viewHolder.lottieView.setVisibility(View.GONE);
                Glide.with(activity).load(imageUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide handle the failure itself; the
                                // spinner goes, as on success.
                                viewHolder.pb.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the loaded drawable into iv_icon
                                // itself.
                                viewHolder.pb.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(viewHolder.iv_icon);
            }
        } else {
            // With no source at all the cell shows neither view nor spinner, leaving an empty tile
            // that still responds to taps.
            viewHolder.iv_icon.setVisibility(View.GONE);
            viewHolder.lottieView.setVisibility(View.GONE);
            viewHolder.pb.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LottieAnimationView lottieView;
        public final ImageView iv_icon;
        public final ProgressBar pb;

        /**
         * Views are looked up once per inflated cell and reused on every later bind.
         */
        public ViewHolder(View view) {
            super(view);
            this.lottieView = view.findViewById(R.id.ivLottie);
            this.iv_icon = view.findViewById(R.id.ivIcon);
            this.pb = view.findViewById(R.id.progressBar);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Passes the position from the last layout pass, so a tap made while a list change is
            // pending may report the old index.
            XXX_EarnGridAdapter.this.clickListener.onItemClick(getLayoutPosition());
        }
    }
}
