/*
 * Stand-in for WorkManager's TimeLimiter (reached only through com.valmenex.MultiTaskRunnable): work
 * past its time is stopped.
 */
package androidx.work.impl.background.greedy;

import androidx.work.impl.StartStopToken;

import java.util.ArrayList;
import java.util.List;

public class TimeLimiter {
    public final List<StartStopToken> stopped = new ArrayList<>();

    public static void a(TimeLimiter limiter, StartStopToken token) {
        limiter.stopped.add(token);
    }
}
