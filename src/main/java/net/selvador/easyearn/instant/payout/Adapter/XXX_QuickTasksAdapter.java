/*
 * Binds home data items into quick task cards, each with an icon, title, description, optional
 * points badge and a separator. The icon is either a Glide-loaded image or, when its path contains
 * ".json", a looping Lottie animation. onCreateViewHolder inflates the card and SavedHolder looks
 * up its views once, then registers itself as the row's click handler. A tap therefore reaches the
 * ClickListener given to the constructor, with the card's layout position. The item list is read
 * directly on every bind and count.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Adapter for quick task cards
 * Consumes ClickListener
 */
public class XXX_QuickTasksAdapter extends RecyclerView.Adapter<XXX_QuickTasksAdapter.SavedHolder> {

    /**
     * Held by reference, not copied, so getItemCount and each bind see the caller's list as it is
     * now; changes show only after the adapter is notified.
     */
    public final List<XXX_Home_Data_Item> items;
    public final Context context;
    /**
     * Shared by every holder this adapter creates; it receives the layout position of a tapped
     * card.
     */
    public final ClickListener clickListener;

    public XXX_QuickTasksAdapter(List<XXX_Home_Data_Item> items, Context context,
                                  ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public SavedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the item layout's own layout params apply.
        View v = LayoutInflater.from(context).inflate(R.layout.xxx_item_quick_tasks, parent, false);
        return new SavedHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final SavedHolder holder, final int position) {
        // Any exception while binding is caught and printed, so a bad item leaves that row partly
        // bound instead of crashing the list.
        try {
            // Load icon if available
            if (items.get(position).getIcon() != null) {
                holder.iconLayout.setVisibility(View.VISIBLE);
                // The test is a substring match: "anim.json" or "x.json?v=2" both take the Lottie
                // branch, while "icon.png" is loaded by Glide.
                if (!items.get(position).getIcon().contains(".json")) {
                    // Regular image
                    holder.lottieIcon.setVisibility(View.GONE);
                    holder.iconImage.setVisibility(View.VISIBLE);
                    // Both override sizes are the dim_54 dimension in pixels, so Glide decodes a
                    // square image of that size whatever the source size.
                    Glide.with(context)
                            .load(items.get(position).getIcon())
                            .override(context.getResources().getDimensionPixelSize(R.dimen.dim_54),
                                    context.getResources().getDimensionPixelSize(R.dimen.dim_54))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide go on with its normal failure
                                    // handling; the progress bar goes, as on success.
                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide put the loaded drawable into
                                    // iconImage itself.
                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(holder.iconImage);
                } else {
                    // Lottie animation
                    holder.iconImage.setVisibility(View.GONE);
                    holder.lottieIcon.setVisibility(View.VISIBLE);
                    XXX_CommonMethods.setLottieAnimation(holder.lottieIcon, items.get(position).getIcon());
                    // Set after the animation source so the icon loops endlessly; the progress bar
                    // is hidden at once because no asynchronous load is tracked here.
                    holder.lottieIcon.setRepeatCount(LottieDrawable.INFINITE);
                    holder.progressBar.setVisibility(View.GONE);
                }
            } else {
                // A null icon hides the whole icon area; a row with an icon shows it again.
                holder.iconLayout.setVisibility(View.GONE);
            }

            // Set title
            if (items.get(position).getTitle() != null) {
                holder.titleText.setText(items.get(position).getTitle());
            }

            // Set description
            if (items.get(position).getDescription() != null) {
                holder.descriptionText.setText(items.get(position).getDescription());
            }

            // Set points; none, like "0", hides them
            if (items.get(position).getPoints() == null || items.get(position).getPoints().matches("0")) {
                holder.pointsLayout.setVisibility(View.GONE);
            } else {
                holder.pointsLayout.setVisibility(View.VISIBLE);
                if (items.get(position).getPoints() != null) {
                    holder.pointsText.setText(items.get(position).getPoints());
                }
            }

            // Hide separator for last item
            if (position == items.size() - 1) {
                holder.separator.setVisibility(View.GONE);
            } else {
                holder.separator.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ClickListener {
        void onItemClick(int position);
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LinearLayout pointsLayout;
        public final TextView pointsText;
        public final TextView titleText;
        public final TextView descriptionText;
        public final ImageView iconImage;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieIcon;
        public final View separator;
        public final RelativeLayout iconLayout;

        /**
         * Each view is looked up once per holder and reused across every bind.
         */
        public SavedHolder(@NonNull View v) {
            super(v);

            pointsLayout = v.findViewById(R.id.layoutPoints);
            pointsText = v.findViewById(R.id.tvPoints);
            titleText = v.findViewById(R.id.tvTitle);
            descriptionText = v.findViewById(R.id.tvDescription);
            iconImage = v.findViewById(R.id.ivIcon);
            progressBar = v.findViewById(R.id.probr);
            lottieIcon = v.findViewById(R.id.ivLottie);
            separator = v.findViewById(R.id.sep);
            iconLayout = v.findViewById(R.id.layoutIcon);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the position as currently drawn, which can differ from the
            // adapter position while updates are still pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }
}
