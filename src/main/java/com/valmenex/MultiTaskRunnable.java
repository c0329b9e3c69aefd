/*
 * Packs many unrelated deferred calls into one Runnable type. The constructor stores an integer
 * selector and two untyped objects, and run picks one call by selector, casts target and argument
 * to the types that call needs, and invokes it once. Nothing is checked at construction, so a
 * selector paired with objects of the wrong types fails only when run executes, with a
 * ClassCastException. Selectors 0 to 27 each have their own call, and every other value, negatives
 * included, falls to the default branch.
 */
package com.valmenex;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.otpless.network.ApiCallback;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public final class MultiTaskRunnable implements Runnable {
    @Override
    public void run() {

        int methodId = selector;
        Object object = argument;
        Object parameter = target;

        // Each case makes exactly one call and then breaks, so no case falls through into the
        // next.
        switch (methodId) {
            case 0:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) parameter, (Uri) object);
                break;
            case 1:
                ViewTransition.a((ViewTransition) parameter, (View[]) object);
                break;
            case 2:
                ((ResourcesCompat.FontCallback) parameter).onFontRetrieved((Typeface) object);
                break;
            case 3:
                FragmentStrictMode.b((FragmentStrictMode.Policy) parameter, (Violation) object);
                break;
            case 4:
                // Here target is a String, not a FragmentStrictMode object, and it goes to the
                // static method as its first argument.
                FragmentStrictMode.a((String) parameter, (Violation) object);
                break;
            case 5:
                DispatchQueue.a((DispatchQueue) parameter, (Runnable) object);
                break;
            case 6:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) parameter, (Context) object);
                break;
            case 7:
                MultiInstanceInvalidationClient$callback$1.D((MultiInstanceInvalidationClient) parameter, (String[]) object);
                break;
            case 8:
                // target supplies the Runnable and argument the TransactionExecutor, so the
                // executor instance comes from argument, not target.
                TransactionExecutor.a((Runnable) parameter, (TransactionExecutor) object);
                break;
            case 9:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) parameter,
                        (List) object);
                break;
            case 10:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) parameter,
                        (WindowLayoutInfo) object);
                break;
            case 11:
                WorkerWrapper.a((WorkerWrapper) parameter, (ListenableFuture) object);
                break;
            case 12:
                TimeLimiter.a((TimeLimiter) parameter, (StartStopToken) object);
                break;
            case 13:
                // As in case 8, the owning ConstraintTracker comes from argument, while target
                // carries the List.
                ConstraintTracker.a((List) parameter, (ConstraintTracker) object);
                break;
            case 14:
                WorkForegroundRunnable.a((WorkForegroundRunnable) parameter, (SettableFuture) object);
                break;
            case 15:
                ConstraintTrackingWorker.b((ConstraintTrackingWorker) parameter, (ListenableFuture) object);
                break;
            case 16:
                com.applovin.exoplayer2.b.g.a_2.g((com.applovin.exoplayer2.b.g.a_2) parameter, (String) object);
                break;
            case 17:
                com.applovin.exoplayer2.l.w.a((com.applovin.exoplayer2.l.w) parameter, (com.applovin.exoplayer2.l.w.b_2) object);
                break;
            case 18:
                com.applovin.exoplayer2.m.n.a_2.h((com.applovin.exoplayer2.m.n.a_2) parameter, (com.applovin.exoplayer2.m.o) object);
                break;
            case 19:
                com.applovin.exoplayer2.m.n.a_2.f((com.applovin.exoplayer2.m.n.a_2) parameter, (String) object);
                break;
            case 20:
                com.applovin.exoplayer2.m.n.a_2.a((com.applovin.exoplayer2.m.n.a_2) parameter, (Exception) object);
                break;
            // Reports the job done with wantsReschedule false, so the scheduler will not retry it.
            case 21:
                ((JobInfoSchedulerService) parameter).jobFinished((JobParameters) object, false);
                break;
            case 22: {
                Supplier supplier = (Supplier) parameter;
                Runnable runnable = (Runnable) object;
                // The current name is read before renaming so the finally block can put it back.
                Thread thread = Thread.currentThread();
                String name = thread.getName();
                // Temporarily rename the current thread while the task runs
                thread.setName((String) supplier.get());
                try {
                    // Because the restore sits in finally, the thread gets its old name back even
                    // when the task throws.
                    runnable.run();
                } finally {
                    thread.setName(name);
                }
                break;
            }
            case 23:
                DeviceCacheManager.a((DeviceCacheManager) parameter, (Context) object);
                break;
            case 24:
                ((ApiCallback) parameter).a((JSONObject) object);
                break;
            case 25:
                // Cases 25 and 26 take a retrofit Call from target and the object that owns the
                // static method from argument.
                com.pubscale.caterpillar.analytics.f0.a((Call) parameter, (com.pubscale.caterpillar.analytics.f0) object);
                break;
            case 26:
                com.pubscale.sdkone.offerwall.o.a((Call) parameter, (com.pubscale.sdkone.offerwall.o) object);
                break;
            case 27:
                ((io.adjoe.core.net.i) parameter).a(object);
                break;
            default:
                ((io.adjoe.core.net.i) parameter).a((Exception) object);
                break;
        }

    }

    public final int selector;
    /**
     * Always used as the receiver or first argument of the call. In cases 4, 8, 13, 25 and 26 it
     * is not the class whose method is called.
     */
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }


}
