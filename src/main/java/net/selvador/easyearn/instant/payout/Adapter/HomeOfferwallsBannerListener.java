/*
 * Glide listener for an offer-wall cell's banner. Whether the load succeeds or fails, it hides
 * that cell's spinner, and it never consumes the event.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class HomeOfferwallsBannerListener implements RequestListener<Drawable> {
    /**
     * The holder captured at bind time; the callbacks act on this holder, not on a list position.
     */
    public final HomeOfferwalls.MyViewHolder holder;

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide handle the error; the spinner goes, as on success.
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
        // Returning false lets Glide place the loaded drawable into the banner view.
        return false;
    }

    public HomeOfferwallsBannerListener(HomeOfferwalls.MyViewHolder holder) {
        this.holder = holder;
    }
}
