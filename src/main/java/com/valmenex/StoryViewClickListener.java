/*
 * Click listener for an XXX_StoryView with two actions chosen by selector. Selector 0 dismisses it
 * with dismissAllowingStateLoss, which does not throw after state is saved, and any other value
 * calls record on its recorder.
 */
package com.valmenex;

import android.view.View;

import net.selvador.easyearn.instant.payout.Pager.XXX_StoryView;

public final class StoryViewClickListener implements View.OnClickListener {
    public final int selector;
    public final XXX_StoryView storyView;

    public StoryViewClickListener(XXX_StoryView storyView, int selector) {
        this.selector = selector;
        this.storyView = storyView;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0:
                storyView.dismissAllowingStateLoss();
                break;
            default:
                storyView.recorder.record();
                break;
        }
    }
}
