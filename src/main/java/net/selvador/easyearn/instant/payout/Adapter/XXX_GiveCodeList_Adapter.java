package net.selvador.easyearn.instant.payout.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import net.selvador.easyearn.instant.payout.Model.XXX_Home_Data_Item;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * Items are cast to XXX_Home_Data_Item on bind; a list holding any other type throws, and the
 * catch in onBindViewHolder logs it.
 */
public class XXX_GiveCodeList_Adapter extends RecyclerView.Adapter {
    public final List items;
    public final ClickListener clickListener;
    /**
     * Used both to inflate rows and as the scope of every Glide request.
     */
    public final Context context;

    public XXX_GiveCodeList_Adapter(XXX_GiveAway_Activity context, List items, ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedHolder(LayoutInflater.from(context).inflate(R.layout.xxx_item_giveaway_gift_code, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SavedHolder savedHolder = (SavedHolder) holder;
        Context context = this.context;
        List list = this.items;
        // Any failure inside, such as a cast or a resource lookup, skips every later step of this
        // bind, including the three texts at the end.
        try {
            // The action button appears only when the item has a button name, and that name
            // becomes its label.
            if (!XXX_CommonMethods.isStringNullOrEmpty(((XXX_Home_Data_Item) list.get(position)).getBtnName())) {
                savedHolder.btnCompleteTask.setVisibility(View.VISIBLE);
                savedHolder.btnCompleteTask.setText(((XXX_Home_Data_Item) list.get(position)).getBtnName());
            } else {
                savedHolder.btnCompleteTask.setVisibility(View.GONE);
            }
            // JSON image first, then icon; null when both are null or empty, and then the image
            // views and the spinner are cleared.
            String url = XXX_CommonMethods.isStringNullOrEmpty(((XXX_Home_Data_Item) list.get(position)).getJsonImage()) ?
                    XXX_CommonMethods.isStringNullOrEmpty(((XXX_Home_Data_Item) list.get(position)).getIcon()) ? null : ((XXX_Home_Data_Item) list.get(position)).getIcon() : ((XXX_Home_Data_Item) list.get(position)).getJsonImage();
            if (url != null) {
                // ".json" anywhere in the URL, not only at its end, selects the animation path.
                if (url.contains(".json")) {
                    savedHolder.iv_icon.setVisibility(View.GONE);
                    savedHolder.lottieView.setVisibility(View.VISIBLE);
                    XXX_CommonMethods.setLottieAnimation(savedHolder.lottieView, url);
                    savedHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                    // The animation path has no listener, so the spinner is hidden at once.
                    savedHolder.pb.setVisibility(View.GONE);
                } else {
                    savedHolder.iv_icon.setVisibility(View.VISIBLE);
                    savedHolder.lottieView.setVisibility(View.GONE);
                    // Decodes at the dim_56 pixel size in both directions, giving a square bitmap.
                    Glide.with(context)
                            .load(url)
                            .override(context.getResources().getDimensionPixelSize(R.dimen.dim_56), context.getResources().getDimensionPixelSize(R.dimen.dim_56))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // False leaves failure handling to Glide; the spinner goes, as
                                    // on success.
                                    savedHolder.pb.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide set the drawable into iv_icon.
                                    savedHolder.pb.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(savedHolder.iv_icon);
                }
            } else {
                savedHolder.lottieView.setVisibility(View.GONE);
                // Cancels any pending Glide load for this view and empties it, so a reused row
                // does not show the previous item's image.
                Glide.with(context).clear(savedHolder.iv_icon);
                savedHolder.pb.setVisibility(View.GONE);
            }
            // These texts are set last, so an exception earlier in the bind leaves a reused holder
            // showing the previous row's values here.
            savedHolder.tvCouponCode.setText(((XXX_Home_Data_Item) list.get(position)).getCouponCode());
            savedHolder.tvName.setText(((XXX_Home_Data_Item) list.get(position)).getTitle());
            savedHolder.tvDescription.setText(((XXX_Home_Data_Item) list.get(position)).getDescription());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * A handler may receive RecyclerView.NO_POSITION (-1) from the button callbacks when the row's
     * item was removed and the layout has not yet caught up.
     */
    public interface ClickListener {
        void onCopyClick(int position);

        void onClaimClick(int position);

        /**
         * Carries no position, so the handler cannot tell which row was tapped.
         */
        void onRowClick();
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Declared as TextView, so any TextView subclass with this id in the layout fits, a Button
         * included.
         */
        public final TextView btnCompleteTask;
        public final LottieAnimationView lottieView;
        public final ImageView iv_icon;
        public final ProgressBar pb;
        public final TextView tvCouponCode;
        public final TextView tvDescription;
        public final TextView tvName;

        public SavedHolder(View view) {
            super(view);
            this.btnCompleteTask = view.findViewById(R.id.btnCompleteTask);
            this.tvCouponCode = view.findViewById(R.id.tvCouponCode);
            this.lottieView = view.findViewById(R.id.ivLottie);
            this.tvName = view.findViewById(R.id.tvName);
            // Kept local because only its click handler is needed after setup.
            Button btnCopy = view.findViewById(R.id.btnCopy);
            this.tvDescription = view.findViewById(R.id.tvDescription);
            this.iv_icon = view.findViewById(R.id.ivIcon);
            this.pb = view.findViewById(R.id.probr);
            // Taps on the copy or action button are handled by those clickable children and do not
            // also reach onRowClick.
            view.setOnClickListener(this);
            btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition reflects adapter changes that have not yet been laid out,
                    // unlike a layout position.
                    clickListener.onCopyClick(getAdapterPosition());
                }
            });
            this.btnCompleteTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClaimClick(getAdapterPosition());
                }
            });
        }

        @Override
        public final void onClick(View view) {
            // Only this callback fires for a tap outside the two buttons, and it passes no row
            // index.
            XXX_GiveCodeList_Adapter.this.clickListener.onRowClick();
        }
    }
}
