/*
 * Stand-in for lifecycle's DispatchQueue (a library internal that only com.valmenex.MultiTaskRunnable
 * reaches): a runnable handed to it runs at once.
 */
package androidx.lifecycle;

public final class DispatchQueue {
    public static void a(DispatchQueue dispatchQueue, Runnable runnable) {
        runnable.run();
    }
}
