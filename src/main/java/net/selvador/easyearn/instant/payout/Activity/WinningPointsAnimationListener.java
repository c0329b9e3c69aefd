/*
 * Animation listener that links a Lottie animation to a label. It keeps the label, the text and
 * the animation view passed in at construction, and uses them from the animator callbacks, so it
 * must be registered as the listener of that animation for anything to happen.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * Shows the points won in the text view once the bonus animation starts, and hides the animation
 * when it ends.
 */
class WinningPointsAnimationListener extends AnimatorListenerAdapter {
    public final TextView textView;
    public final String text;
    public final LottieAnimationView animationView;

    public WinningPointsAnimationListener(TextView textView, String text, LottieAnimationView animationView) {
        this.textView = textView;
        this.text = text;
        this.animationView = animationView;
    }

    /**
     * The text is set only from this two-argument start callback. The one-argument overload below
     * adds nothing beyond the adapter's default.
     */
    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        super.onAnimationStart(animation, isReverse);
        XXX_CommonMethods.setText(this.textView, this.text);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE rather than INVISIBLE, so the finished animation no longer takes up space in the
        // layout.
        this.animationView.setVisibility(View.GONE);
    }
}
