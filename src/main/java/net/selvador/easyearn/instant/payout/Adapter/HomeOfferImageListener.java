/*
 * Hides an offer row's progress bar once that row's Glide image request ends, on success or
 * failure. The offer adapter makes the bar visible at the start of each bind and attaches a new
 * instance of this listener to each image load.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class HomeOfferImageListener implements RequestListener<Drawable> {
    /**
     * Row whose progress bar this listener hides.
     */
    public final XXX_HomeOfferAdapter.ViewHolder holder;

    public HomeOfferImageListener(XXX_HomeOfferAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failure hides the spinner too; false lets Glide apply its error handling.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Hiding the spinner here is what ends the loading state for rows that show a static
        // image.
        holder.progressBar.setVisibility(View.GONE);
        // False lets Glide still set the drawable into the row's image view.
        return false;
    }
}
