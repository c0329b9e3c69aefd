/*
 * Stand-in for WorkManager's ConstraintTrackingWorker (reached only through com.valmenex.MultiTaskRunnable):
 * there is no worker to hand the inner result to here.
 */
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    public static void b(ConstraintTrackingWorker worker, ListenableFuture innerResult) {
    }
}
