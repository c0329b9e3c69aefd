/*
 * Stand-in for WorkManager's WorkForegroundRunnable (reached only through com.valmenex.MultiTaskRunnable):
 * there is no foreground info here.
 */
package androidx.work.impl.utils;

import androidx.work.impl.utils.futures.SettableFuture;

public class WorkForegroundRunnable {
    public static void a(WorkForegroundRunnable runnable, SettableFuture future) {
    }
}
