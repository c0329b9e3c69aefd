package com.valmenex;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Sends lifecycle events to one of two ComponentActivity handlers; selector 0 picks d, and any
 * other value picks A.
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
                // Passes source and event through unchanged, so the handler sees the same owner
                // the lifecycle reported.
                ComponentActivity.d(activity, source, event);
                break;
            default:
                ComponentActivity.A(activity, source, event);
                break;
        }
    }
}
