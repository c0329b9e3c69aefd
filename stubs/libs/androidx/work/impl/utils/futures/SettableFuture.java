/* Stand-in for WorkManager's SettableFuture: holds the value it is set to. */
package androidx.work.impl.utils.futures;

public class SettableFuture<V> {
    public volatile V value;

    public void set(V value) {
        this.value = value;
    }
}
