/* Stand-in for WorkManager's SettableFuture: nothing waits on it here. */
package androidx.work.impl.utils.futures;

public class SettableFuture<V> {
}
