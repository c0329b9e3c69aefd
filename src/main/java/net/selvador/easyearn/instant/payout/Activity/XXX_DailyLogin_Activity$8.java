package net.selvador.easyearn.instant.payout.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

class XXX_DailyLogin_Activity$8 extends AnimatorListenerAdapter {
    public final TextView val$textView;
    public final String val$text;
    public final LottieAnimationView val$animationView;

    public XXX_DailyLogin_Activity$8(TextView textView, String str, LottieAnimationView lottieAnimationView) {
        this.val$textView = textView;
        this.val$text = str;
        this.val$animationView = lottieAnimationView;
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        super.onAnimationStart(animation, isReverse);
        XXX_CommonMethods.setText(this.val$textView, this.val$text);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // 8 == View.GONE
        this.val$animationView.setVisibility(8);
    }
}
