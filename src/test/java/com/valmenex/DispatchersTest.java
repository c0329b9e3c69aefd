/*
 * Checks, under Robolectric, how MultiTaskRunnable, ActivityLifecycleObserver,
 * NullOrEmptySetProvider, DeferredCallback and DeferredAction choose what to do from the values
 * they are built with. Most take an integer selector or mode, and DeferredAction acts on whichever
 * collaborator it is given. Each test builds one object with the argument its case expects, runs
 * it, and then reads the effect on a collaborator: the thread name, a job-service shadow, a
 * callback's list, a view and a ViewModel, or an upload schedule. The tests share no state, and
 * each one builds its own collaborators.
 */
package com.valmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.exoplayer2.a.b_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.common.base.Supplier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules of com.valmenex's dispatchers. */
@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    /**
     * A ViewModel that only records whether onCleared ran, so the lifecycle test can tell when the
     * activity's ViewModelStore cleared it.
     */
    public static class Counted extends ViewModel {
        /**
         * Stays false until onCleared runs.
         */
        boolean cleared;

        @Override
        protected void onCleared() {
            cleared = true;
        }
    }

    @Test
    public void case22RunsTheTaskUnderTheSuppliedNameAndRestoresIt() {
        // Saved so the test can check that the runner gives the thread its own name back after the
        // task, both when the task returns and when it throws.
        String before = Thread.currentThread().getName();
        Supplier<String> name = () -> "renamed";
        // A one-element array lets the lambda hand the name it saw back to the test.
        String[] seen = new String[1];
        // With selector 22, the task runs while the thread carries the name the Supplier gives,
        // here "renamed".
        new MultiTaskRunnable(22, name, (Runnable) () -> seen[0] = Thread.currentThread().getName()).run();
        assertEquals("renamed", seen[0]);
        assertEquals(before, Thread.currentThread().getName());

        Runnable failing = () -> {
            throw new IllegalStateException();
        };
        // The task's exception comes out of run() unchanged, and the next line checks that the
        // thread's name was still restored.
        assertThrows(IllegalStateException.class, () -> new MultiTaskRunnable(22, name, failing).run());
        assertEquals(before, Thread.currentThread().getName());
    }

    @Test
    public void case21FinishesTheJobWithoutReschedule() {
        // setupService creates the service and calls its onCreate, so its shadow can report
        // whether the job was finished.
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Selector 21, given the service and null, must mark the job finished and must not ask for
        // a reschedule.
        new MultiTaskRunnable(21, service, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void unknownSelectorTakesTheErrorPathAndAWrongArgumentFailsWhenRun() {
        List<Object> errors = new ArrayList<>();
        // An anonymous callback that ignores responses and collects each Exception it gets, so the
        // test can see exactly what the error path delivered.
        io.adjoe.core.net.i callback = new io.adjoe.core.net.i() {
            public void a(Object response) {
            }

            public void a(Exception error) {
                errors.add(error);
            }
        };
        IOException error = new IOException();
        // 99 matches none of the cases used above, so run takes the fallback and hands the second
        // argument to the callback's Exception overload, once.
        new MultiTaskRunnable(99, callback, error).run();
        assertEquals(List.of(error), errors);

        // Construction accepts any Object. The cast to Exception happens only inside run, so the
        // ClassCastException shows up there and not at construction.
        MultiTaskRunnable wrong = new MultiTaskRunnable(99, callback, "not an exception");
        assertThrows(ClassCastException.class, wrong::run);
    }

    @Test
    public void lifecycleSelectorsCancelPendingInputOnStopAndClearViewModelsOnDestroy() {
        // setupActivity brings the activity to resumed with a window, so setContentView and
        // ViewModelProvider both work on it.
        ComponentActivity activity = Robolectric.setupActivity(ComponentActivity.class);
        boolean[] cancelled = {false};
        // A content view that raises a flag when onCancelPendingInputEvents reaches it. It calls
        // super first, so the View's own handling still runs.
        activity.setContentView(new View(activity) {
            @Override
            public void onCancelPendingInputEvents() {
                super.onCancelPendingInputEvents();
                cancelled[0] = true;
            }
        });
        // Getting the model through the activity's provider puts it in the activity's
        // ViewModelStore, which is the store that mode 1 is expected to clear.
        Counted model = new ViewModelProvider(activity).get(Counted.class);

        // Mode 0 reacts to ON_STOP by cancelling pending input events on the content view.
        new ActivityLifecycleObserver(activity, 0).onStateChanged(activity, Lifecycle.Event.ON_STOP);
        assertTrue(cancelled[0]);
        // Mode 1 ignores ON_STOP, so the model survives it and is cleared only on ON_DESTROY.
        new ActivityLifecycleObserver(activity, 1).onStateChanged(activity, Lifecycle.Event.ON_STOP);
        assertFalse(model.cleared);
        new ActivityLifecycleObserver(activity, 1).onStateChanged(activity, Lifecycle.Event.ON_DESTROY);
        assertTrue(model.cleared);
    }

    @Test
    public void providerModeZeroGivesNullOthersAnEmptySet() {
        // Mode 0 returns null, and mode 1 returns an empty set equal to Collections.emptySet().
        assertNull(new NullOrEmptySetProvider(0).get());
        assertEquals(Collections.emptySet(), new NullOrEmptySetProvider(1).get());
    }

    @Test
    public void deferredCallbacksRouteToTheirHandlers() {
        List<String> events = new ArrayList<>();
        // This listener turns each of the three callbacks into a line of text, so the order and
        // the arguments of the calls can be compared as one list.
        b_2 listener = new b_2() {
            public void onRenderedFirstFrame(b_2.a_2 time, Object output, long renderTimeMs) {
                events.add("frame " + output + " " + renderTimeMs);
            }

            public void onVideoDecoderInitialized(b_2.a_2 time, String name, long at, long took) {
                events.add("video " + name + " " + at + " " + took);
            }

            public void onAudioDecoderInitialized(b_2.a_2 time, String name, long at, long took) {
                events.add("audio " + name + " " + at + " " + took);
            }
        };
        b_2.a_2 time = new b_2.a_2();
        // A last argument of 0 routes to the video decoder callback and 3 routes to the audio one.
        // The name and the two times, 1 and 2, pass through unchanged.
        new DeferredCallback(time, "dec", 1, 2, 0).invoke(listener);
        new DeferredCallback(time, "dec", 1, 2, 3).invoke(listener);
        // Given a listener, DeferredAction calls onRenderedFirstFrame with the output "surface"
        // and 7 as the render time.
        new DeferredAction(7, time, "surface").invoke(listener);
        assertEquals(List.of("video dec 1 2", "audio dec 1 2", "frame surface 7"), events);

        // The clock lambda always returns 1000, which makes the scheduled time predictable.
        Uploader uploader = new Uploader(new Uploader.EventStore(), () -> 1000);
        TransportContext backend = new TransportContext();
        // Given an Uploader, execute returns null and records the backend's next call time as the
        // clock's 1000 plus the 30000 delay, which is 31000.
        assertNull(new DeferredAction(30000, uploader, backend).execute());
        assertEquals(Long.valueOf(31000), uploader.c.nextCallTimes.get(backend));
    }
}
