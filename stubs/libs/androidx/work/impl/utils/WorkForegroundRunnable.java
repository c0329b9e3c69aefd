/*
 * Stand-in for WorkManager's WorkForegroundRunnable (reached only through com.valmenex.MultiTaskRunnable):
 * hands the worker's foreground info to the waiting future.
 */
package androidx.work.impl.utils;

import androidx.work.impl.utils.futures.SettableFuture;

public class WorkForegroundRunnable {
    public Object foregroundInfo;

    public static void a(WorkForegroundRunnable runnable, SettableFuture future) {
        future.set(runnable.foregroundInfo);
    }
}
