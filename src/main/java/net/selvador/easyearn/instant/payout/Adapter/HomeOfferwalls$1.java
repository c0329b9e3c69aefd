package net.selvador.easyearn.instant.payout.Adapter;

import android.animation.Animator;
import android.view.View;

/**
 * Hides the offerwall spinner once its animation starts.
 */
class HomeOfferwalls$1 implements Animator.AnimatorListener {
    public final HomeOfferwalls.MyViewHolder holder;

    public HomeOfferwalls$1(HomeOfferwalls.MyViewHolder holder) {
        this.holder = holder;
    }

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
        // The null check guards a layout that has no spinner view.
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
    }
}
