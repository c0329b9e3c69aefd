/*
 * Stand-in for WorkManager's TimeLimiter (reached only through com.valmenex.MultiTaskRunnable): there is
 * no timed work to stop here.
 */
package androidx.work.impl.background.greedy;

import androidx.work.impl.StartStopToken;

public class TimeLimiter {
    public static void a(TimeLimiter limiter, StartStopToken token) {
    }
}
