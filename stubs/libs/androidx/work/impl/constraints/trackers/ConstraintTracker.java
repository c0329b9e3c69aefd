/*
 * Stand-in for WorkManager's ConstraintTracker (reached only through com.valmenex.MultiTaskRunnable):
 * tells its listeners the current state of a constraint.
 */
package androidx.work.impl.constraints.trackers;

import java.util.List;

public class ConstraintTracker {
    public interface Listener {
        void onConstraintChanged(Object state);
    }

    public Object state;

    public static void a(List listeners, ConstraintTracker tracker) {
        for (Object listener : listeners) ((Listener) listener).onConstraintChanged(tracker.state);
    }
}
