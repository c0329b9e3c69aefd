/*
 * Glide listener for horizontal task icons that does nothing itself on either outcome.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class HomeHorizontalTaskIconListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves Glide to run its usual failure handling on the target.
        return false;
    }
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the loaded drawable into the icon view itself.
        return false;
    }
}
