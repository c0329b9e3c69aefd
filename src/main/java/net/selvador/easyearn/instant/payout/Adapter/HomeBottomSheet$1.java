package net.selvador.easyearn.instant.payout.Adapter;

import android.animation.Animator;
import android.view.View;

/**
 * Hides the item spinner once the Lottie animation starts playing.
 */
class HomeBottomSheet$1 implements Animator.AnimatorListener {
    public final HomeBottomSheet.MyViewHolder holder;

    @Override
    public final void onAnimationCancel(Animator p0) {
    }

    @Override
    public final void onAnimationEnd(Animator p0) {
    }

    @Override
    public final void onAnimationRepeat(Animator p0) {
    }

    @Override
    public final void onAnimationStart(Animator p0) {
        // The spinner is never hidden if the animation fails to start.
        if (holder.progressBar != null)
            holder.progressBar.setVisibility(View.GONE);
    }

    public HomeBottomSheet$1(HomeBottomSheet.MyViewHolder holder) {
        this.holder = holder;
    }
}
