/*
 * Stand-in for WorkManager's ConstraintTrackingWorker (reached only through com.valmenex.MultiTaskRunnable):
 * takes the inner worker's result as its own.
 */
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    public ListenableFuture result;

    public static void b(ConstraintTrackingWorker worker, ListenableFuture innerResult) {
        worker.result = innerResult;
    }
}
