/*
 * Stand-in for WorkManager's WorkerWrapper (WorkManager internals are reached only through
 * com.valmenex.MultiTaskRunnable): a cancelled worker cancels its pending result.
 */
package androidx.work.impl;

import com.google.common.util.concurrent.ListenableFuture;

public class WorkerWrapper {
    public volatile boolean cancelled;

    public static void a(WorkerWrapper wrapper, ListenableFuture future) {
        if (wrapper.cancelled) future.cancel(true);
    }
}
