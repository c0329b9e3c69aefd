/*
 * Shows a list of withdrawal types in a RecyclerView, where items with a null type become ad rows
 * and all others become banner rows. getItemViewType maps each item to view type 0 or 2.
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills only type-0 rows,
 * choosing a Glide bitmap load or a Lottie animation from the suffix of the item's background
 * string. Taps on a banner row are passed by position to the ClickListener given to the
 * constructor.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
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

import java.util.ArrayList;
import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_WithdrawType;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

public class XXX_WithdrawType_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept, not copied, so later changes to it show up in getItemCount and in
     * later binds. Every element is cast to XXX_WithdrawType when it is read.
     */
    public final List items;
    public final Context context;
    public final ClickListener clickListener;

    public XXX_WithdrawType_Adapter(ArrayList items, Context context, ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // Ad rows (view type 2) stay as inflated, and only type 0 is bound.
            if (getItemViewType(position) != 0) {
                return;
            }
            // A type-0 holder always comes from the SavedHolder branch of onCreateViewHolder, so
            // this cast matches.
            SavedHolder savedHolder = (SavedHolder) viewHolder;
            // An item with a null or empty background clears the banner, animation and spinner.
            if (!XXX_CommonMethods.isStringNullOrEmpty(((XXX_WithdrawType) items.get(position)).getBackground())) {
                String background = ((XXX_WithdrawType) items.get(position)).getBackground();
                // The suffix test is case-sensitive. For example, "promo.json" goes to Lottie,
                // while "banner.png" or "promo.JSON" goes to Glide.
                if (!background.endsWith(".json")) {
                    savedHolder.bannerImage.setVisibility(View.VISIBLE);
                    savedHolder.lottieView.setVisibility(View.GONE);
                    // The listener hides the spinner on success and on failure, and returning false
                    // lets Glide run its default handling in both cases.
                    Glide.with(this.context).asBitmap().load(background).listener(new RequestListener<Bitmap>() {
                        @Override
                        public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            savedHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public final boolean onResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            savedHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(savedHolder.bannerImage);
                    // Returning here skips the Lottie setup below, so only one of the two
                    // background views is ever prepared for a row.
                    return;
                }
                // Backgrounds ending in .json are Lottie animations
                savedHolder.bannerImage.setVisibility(View.GONE);
                savedHolder.lottieView.setVisibility(View.VISIBLE);
                // The animation plays in lottieView, the background view made visible above.
                XXX_CommonMethods.setLottieAnimation(savedHolder.lottieView, background);
                // The animation repeats forever instead of playing once.
                savedHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                savedHolder.progressBar.setVisibility(View.GONE);
            } else {
                savedHolder.lottieView.setVisibility(View.GONE);
                // Clearing cancels any pending load into this recycled view and drops its bitmap,
                // so a reused row does not keep showing an earlier item's banner.
                Glide.with(this.context).clear(savedHolder.bannerImage);
                savedHolder.progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e2) {
            // Any exception while binding is only printed, which can leave the row partly bound.
            // One example is a ClassCastException from an element that is not an XXX_WithdrawType.
            e2.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new SavedHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xxx_item_withdraw_types, viewGroup, false));
        }
        // getItemViewType only returns 0 or 2, so this adapter's own types never reach the null
        // return.
        if (viewType != 2) {
            return null;
        }
        return new AdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xxx_inflate_native, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null type marks an ad slot (2). Any non-null type, even an empty string, marks a
        // normal row (0).
        return ((XXX_WithdrawType) this.items.get(position)).getType() == null ? 2 : 0;
    }

    public interface ClickListener {
        void onItemClick(int position);
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(View view) {
            super(view);
            // The ad slot is inflated but never filled here.
        }
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView bannerImage;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;
        public final LottieAnimationView smallIconAnimation;

        public SavedHolder(View view) {
            super(view);
            this.progressBar = view.findViewById(R.id.progressBar);
            this.smallIconAnimation = view.findViewById(R.id.ltSmallIcon);
            this.bannerImage = view.findViewById(R.id.ivBanner);
            this.lottieView = view.findViewById(R.id.ivLottieView);
            // The whole row view is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // getLayoutPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value is passed to the listener unchecked.
            XXX_WithdrawType_Adapter.this.clickListener.onItemClick(getLayoutPosition());
        }
    }
}
