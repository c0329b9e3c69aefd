/*
 * Glide listener for a bottom-sheet cell's GIF view. Both outcomes hide the cell's spinner and
 * return false, so Glide still shows the result or handles the failure.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class HomeBottomSheetGifListener implements RequestListener<Drawable> {
    public final HomeBottomSheet.MyViewHolder holder;

    public HomeBottomSheetGifListener(HomeBottomSheet.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure itself; the spinner goes, as on success.
        if (holder.progressBar != null)
            holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The null check covers a layout in which the spinner was not found.
        if (holder.progressBar != null)
            holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide put the decoded GIF into the view.
        return false;
    }
}
