package com.valmenex;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Sends lifecycle events to one of two ComponentActivity handlers; selector 0 picks the stop
 * handler, and any other value picks the destroy handler.
 */
public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int selector;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        switch (selector) {
            case 0:
                // On stop, cancels the input events still pending on the window's views.
                if (event == Lifecycle.Event.ON_STOP && activity.getWindow() != null && activity.getWindow().peekDecorView() != null) {
                    activity.getWindow().peekDecorView().cancelPendingInputEvents();
                }
                break;
            default:
                // On destroy, clears the activity's ViewModels unless it is being recreated.
                if (event == Lifecycle.Event.ON_DESTROY && !activity.isChangingConfigurations()) {
                    activity.getViewModelStore().clear();
                }
                break;
        }
    }
}
