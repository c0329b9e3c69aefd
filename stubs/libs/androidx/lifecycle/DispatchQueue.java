/*
 * Stand-in for lifecycle's DispatchQueue (a library internal that only com.valmenex.MultiTaskRunnable
 * reaches): the runnables waiting for the lifecycle to allow them.
 */
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public final class DispatchQueue {
    public final Queue<Runnable> queue = new ArrayDeque<>();

    public static void a(DispatchQueue dispatchQueue, Runnable runnable) {
        dispatchQueue.queue.add(runnable);
    }
}
