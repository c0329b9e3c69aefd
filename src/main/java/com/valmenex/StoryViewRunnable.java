/*
 * Runs one of three long-press steps on an XXX_StoryView. Selector 0 watches a touch by sleeping
 * in a loop, so it needs a thread other than the UI thread, and posts selector 1 to pause progress
 * and hide views or selector 2 to show them and resume. The steps share the view's isTouching,
 * touchDuration and isLongPressed fields.
 */
package com.valmenex;

import android.view.View;

import net.selvador.easyearn.instant.payout.Pager.XXX_StoryView;

public final class StoryViewRunnable implements Runnable {

    public final int selector;
    public final XXX_StoryView storyView;

    public StoryViewRunnable(XXX_StoryView storyView, int selector){
        this.selector = selector;
        this.storyView = storyView;
    }

    @Override
    public void run() {

        switch (selector){
            case 0:
                // Count how long the touch lasts; after 500 ms hide the views once
                while (storyView.isTouching) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // touchDuration is only increased here and never reset, so it must be zeroed
                    // before each touch.
                    storyView.touchDuration += 100;
                    // The hide step fires on the fifth 100 ms pass, when touchDuration reaches
                    // 500, and isLongPressed keeps it to one post per touch.
                    if (storyView.touchDuration >= 500 && !storyView.isLongPressed) {
                        storyView.isLongPressed = true;
                        if (storyView.getActivity() == null) {
                            return;
                        }
                        storyView.getActivity().runOnUiThread(new StoryViewRunnable(storyView, 1));
                    }
                }
                storyView.isLongPressed = false;
                if (storyView.getActivity() == null) {
                    return;
                }
                // The show step is posted only for touches of 500 ms or more, which undoes the
                // earlier hide; shorter touches change nothing.
                if (storyView.touchDuration >= 500) {
                    storyView.getActivity().runOnUiThread(new StoryViewRunnable(storyView, 2));
                }

                break;
            case 1:
                storyView.progressView.pause();
                storyView.setViewsVisibility(View.GONE);
                break;
            default:
                storyView.setViewsVisibility(View.VISIBLE);
                storyView.progressView.resume();
                break;
        }

    }
}
