/* Stand-in for datatransport's SynchronizationGuard: a section run under its lock gives a value. */
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
