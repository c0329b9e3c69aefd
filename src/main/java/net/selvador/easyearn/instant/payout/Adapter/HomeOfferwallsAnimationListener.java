/*
 * Animator listener added to an offer-wall cell's Lottie view. It hides the cell's spinner when
 * playback starts and ignores cancel, end and repeat.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.animation.Animator;
import android.view.View;

class HomeOfferwallsAnimationListener implements Animator.AnimatorListener {
    public final HomeOfferwalls.MyViewHolder holder;

    public HomeOfferwallsAnimationListener(HomeOfferwalls.MyViewHolder holder) {
        this.holder = holder;
    }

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
        // Guards against a layout in which the spinner was not found.
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
    }
}
