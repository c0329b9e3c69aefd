/*
 * Stand-in for WorkManager's ConstraintTracker (reached only through com.valmenex.MultiTaskRunnable):
 * there is no constraint state to tell here.
 */
package androidx.work.impl.constraints.trackers;

import java.util.List;

public class ConstraintTracker {
    public static void a(List listeners, ConstraintTracker tracker) {
    }
}
