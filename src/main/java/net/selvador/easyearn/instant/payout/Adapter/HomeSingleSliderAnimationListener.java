/*
 * Hides a slider row's progress bar when its Lottie animation starts playing. The two-grid branch
 * of the slider adapter attaches it to the row's animation view, and the other callbacks are
 * empty.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.animation.Animator;
import android.view.View;

class HomeSingleSliderAnimationListener implements Animator.AnimatorListener {
    public final XXX_HomeSingleSliderAdapter.ViewHolder holder;

    public HomeSingleSliderAnimationListener(XXX_HomeSingleSliderAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // findViewById gives null when the inflated layout lacks the view, so the bar is checked
        // before use.
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override public void onAnimationCancel(Animator animation) {
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }
}
