/*
 * Lottie animator listener for a bottom-sheet cell. Only the start of playback matters: it hides
 * the cell's spinner. Cancel, end and repeat do nothing.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.animation.Animator;
import android.view.View;

class HomeBottomSheetAnimationListener implements Animator.AnimatorListener {
    public final HomeBottomSheet.MyViewHolder holder;

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // With an infinite repeat count this fires once at the start; later loops go to
        // onAnimationRepeat.
        if (holder.progressBar != null)
            holder.progressBar.setVisibility(View.GONE);
    }

    public HomeBottomSheetAnimationListener(HomeBottomSheet.MyViewHolder holder) {
        this.holder = holder;
    }
}
