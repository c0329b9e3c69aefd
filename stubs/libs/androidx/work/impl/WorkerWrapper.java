/*
 * Stand-in for WorkManager's WorkerWrapper (WorkManager internals are reached only through
 * com.valmenex.MultiTaskRunnable): no worker is cancelled here.
 */
package androidx.work.impl;

import com.google.common.util.concurrent.ListenableFuture;

public class WorkerWrapper {
    public static void a(WorkerWrapper wrapper, ListenableFuture future) {
    }
}
