package net.selvador.easyearn.instant.payout.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import net.selvador.easyearn.instant.payout.Activity.XXX_GiveAway_Activity;
import net.selvador.easyearn.instant.payout.Model.XXX_IconListItem;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * Items are cast to XXX_IconListItem on bind, so the list must hold only that type.
 */
public class XXX_GiveAwaySocial_Adapter extends RecyclerView.Adapter {
    public final List items;
    public final ClickListener clickListener;
    /**
     * Scopes Glide's requests to this activity and resolves the dim_54 dimension used as the
     * decode size.
     */
    public final Activity activity;

    public XXX_GiveAwaySocial_Adapter(XXX_GiveAway_Activity context, List items, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = context;
        this.items = items;
    }

    public interface ClickListener {
        void onItemClick(int position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xxx_item_giveaway_app_icons, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reset on every bind because the holder may come from a tile whose spinner was already
        // hidden.
        viewHolder.pb.setVisibility(View.VISIBLE);
        // A null or empty icon clears the cell: no image, no animation, no spinner.
        if (!XXX_CommonMethods.isStringNullOrEmpty(((XXX_IconListItem) this.items.get(position)).getIcon())) {
            // The test matches ".json" anywhere in the string, not only as a suffix.
            if (((XXX_IconListItem) this.items.get(position)).getIcon().contains(".json")) {
                viewHolder.iv_icon.setVisibility(View.GONE);
                viewHolder.lottieView.setVisibility(View.VISIBLE);
                XXX_CommonMethods.setLottieAnimation(viewHolder.lottieView, ((XXX_IconListItem) this.items.get(position)).getIcon());
                viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                // There is no load listener on the animation path, so the spinner is hidden right
                // away.
                viewHolder.pb.setVisibility(View.GONE);
            } else {
                viewHolder.iv_icon.setVisibility(View.VISIBLE);
                viewHolder.lottieView.setVisibility(View.GONE);
                // The same pixel size is passed for width and height, so Glide decodes a square
                // bitmap at that size before iv_icon scales it.
                Glide.with(activity)
                        .load(((XXX_IconListItem) this.items.get(position)).getIcon())
                        .override(this.activity.getResources().getDimensionPixelSize(R.dimen.dim_54), this.activity.getResources().getDimensionPixelSize(R.dimen.dim_54))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // False keeps Glide's default failure handling; the spinner goes,
                                // as on success.
                                viewHolder.pb.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide place the drawable into iv_icon as
                                // usual.
                                viewHolder.pb.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(viewHolder.iv_icon);
            }
        } else {
            viewHolder.lottieView.setVisibility(View.GONE);
            // Cancels any Glide load still running for this view and empties it, so a reused tile
            // does not show the previous item's image; iv_icon keeps whatever visibility it had.
            Glide.with(activity).clear(viewHolder.iv_icon);
            viewHolder.pb.setVisibility(View.GONE);
        }
        // The title is set on every path, including when the icon is empty.
        String title = ((XXX_IconListItem) this.items.get(position)).getTitle();
        viewHolder.tvTitle.setText(title);
        // Checked for null first so equals is not called on a missing flag; only the exact string
        // "1" passes. A recycled cell stops the blink of the item it showed before.
        viewHolder.itemView.clearAnimation();
        if (((XXX_IconListItem) this.items.get(position)).getIsBlink() != null) {
            if (((XXX_IconListItem) this.items.get(position)).getIsBlink().equals("1")) {
                // Fades the cell from 30% to full opacity over 500 ms, 20 ms after start, reversing
                // forever.
                AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
                animation.setDuration(500);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                // Runs on itemView, so the title and icon fade together.
                viewHolder.itemView.startAnimation(animation);
            }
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
        public final TextView tvTitle;

        /**
         * Views are found once per inflated tile and reused on each later bind.
         */
        public ViewHolder(View view) {
            super(view);
            this.lottieView = view.findViewById(R.id.ivLottie);
            this.iv_icon = view.findViewById(R.id.ivIcon);
            this.pb = view.findViewById(R.id.probr);
            this.tvTitle = view.findViewById(R.id.txtTitleStory);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Passes the position from the last layout pass, so a tap made while a list change is
            // pending may report the old index.
            XXX_GiveAwaySocial_Adapter.this.clickListener.onItemClick(getLayoutPosition());
        }
    }
}
