/*
 * Glide listener for the slider adapter's static banner images. It hides the row's progress bar
 * when the image is ready and leaves the bar alone when loading fails.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class HomeSingleSliderBannerListener implements RequestListener<Drawable> {
    public final XXX_HomeSingleSliderAdapter.ViewHolder holder;

    public HomeSingleSliderBannerListener(XXX_HomeSingleSliderAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Only onResourceReady hides the spinner, so after a failed load it stays visible; false
        // keeps Glide's default failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Guards against a row layout where the progress bar lookup returned null.
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
        // False so Glide still places the drawable into the banner view.
        return false;
    }
}
