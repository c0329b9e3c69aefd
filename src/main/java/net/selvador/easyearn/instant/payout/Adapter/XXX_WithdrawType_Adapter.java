package net.selvador.easyearn.instant.payout.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_MainResponseModel;
import net.selvador.easyearn.instant.payout.Model.XXX_WithdrawType;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

/**
 * Each item is either a withdraw option (view type 0) or an ad slot (view type 2), chosen by
 * whether its type is null.
 */
public class XXX_WithdrawType_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final Context context;
    public final ClickListener clickListener;

    public XXX_WithdrawType_Adapter(ArrayList items, Context context, ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
        // The cached home data parsed here is held only in a local, so nothing later in the
        // adapter reads it.
        XXX_MainResponseModel mainResponseModel = (XXX_MainResponseModel) new Gson().fromJson(XXX_SharedPrefs.getInstance().getString("HomeData"), XXX_MainResponseModel.class);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        List list = this.items;
        try {
            // Ad rows (type 2) bind nothing here; their views are filled only by what AdHolder
            // sets up.
            if (getItemViewType(i) != 0) {
                return;
            }
            SavedHolder savedHolder = (SavedHolder) viewHolder;
            // An item with a null or empty background clears the banner, animation and spinner.
            boolean isEmpty = XXX_CommonMethods.isStringNullOrEmpty(((XXX_WithdrawType) list.get(i)).getBackground());
            if (!isEmpty) {
                String background = ((XXX_WithdrawType) list.get(i)).getBackground();
                // Any background not ending in ".json" is treated as an image URL and loaded
                // through Glide.
                if (!background.endsWith(".json")) {
                    savedHolder.bannerImage.setVisibility(0);
                    savedHolder.lottieView.setVisibility(8);
                    // The listener hides the spinner on success and on failure, and returning false
                    // lets Glide run its default handling in both cases.
                    Glide.with(this.context).asBitmap().load(((XXX_WithdrawType) list.get(i)).getBackground()).listener(new RequestListener<Bitmap>() {
                        @Override
                        public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
                            savedHolder.progressBar.setVisibility(8);
                            return false;
                        }

                        @Override
                        public final boolean onResourceReady(Bitmap obj, Object obj2, Target target, DataSource dataSource, boolean z) {
                            Bitmap bitmap = (Bitmap) obj;
                            savedHolder.progressBar.setVisibility(8);
                            return false;
                        }
                    }).into(savedHolder.bannerImage);
                    return;
                }
                // Backgrounds ending in .json are Lottie animations
                savedHolder.bannerImage.setVisibility(8);
                savedHolder.lottieView.setVisibility(0);
                // The animation plays in lottieView, the background view made visible above.
                LottieAnimationView lottieAnimationView = savedHolder.lottieView;
                XXX_CommonMethods.setLottieAnimation(lottieAnimationView, ((XXX_WithdrawType) list.get(i)).getBackground());
                // A repeat count of -1 makes the Lottie animation loop without end.
                lottieAnimationView.setRepeatCount(-1);
                savedHolder.progressBar.setVisibility(8);
            } else {
                savedHolder.lottieView.setVisibility(8);
                Glide.with(this.context).clear(savedHolder.bannerImage);
                savedHolder.progressBar.setVisibility(8);
            }
        } catch (Exception e2) {
            // Any binding error, such as a bad cast or a missing view, is printed and the row is
            // left as it was.
            e2.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 inflates a withdraw option row and type 2 an ad row; any other type returns
        // null.
        if (i == 0) {
            return new SavedHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xxx_item_withdraw_types, viewGroup, false));
        }
        if (i != 2) {
            return null;
        }
        return new AdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xxx_inflate_native, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // A null type marks the entry as an ad placeholder rather than a withdraw option.
        return ((XXX_WithdrawType) this.items.get(i)).getType() == null ? 2 : 0;
    }

    /**
     * Receives the adapter position of the withdraw option the user tapped.
     */
    public interface ClickListener {
        void onItemClick(int i);
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(View view) {
            super(view);
            // The ad container and card are looked up but not kept in fields, so binding never
            // reaches them.
            FrameLayout adLayout = (FrameLayout) view.findViewById(R.id.adLayoutLovinMain);
            CardView native_ad_view = (CardView) view.findViewById(R.id.cardNativeMain);
        }
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView bannerImage;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;
        public final LottieAnimationView smallIconAnimation;

        public SavedHolder(View view) {
            super(view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            // The title, description and small icon views are looked up but not stored, so binding
            // never sets them.
            TextView textView = (TextView) view.findViewById(R.id.tvTitle);
            TextView textView2 = (TextView) view.findViewById(R.id.tvDescription);
            ImageView imageView = (ImageView) view.findViewById(R.id.ivSmallIcon);
            this.smallIconAnimation = (LottieAnimationView) view.findViewById(R.id.ltSmallIcon);
            this.bannerImage = (ImageView) view.findViewById(R.id.ivBanner);
            this.lottieView = (LottieAnimationView) view.findViewById(R.id.ivLottieView);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The layout position can differ from the adapter position while an update is still
            // pending.
            XXX_WithdrawType_Adapter.this.clickListener.onItemClick(getLayoutPosition());
        }
    }
}
