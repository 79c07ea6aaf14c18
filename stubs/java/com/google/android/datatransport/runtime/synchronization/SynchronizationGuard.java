// Stands in for datatransport's SynchronizationGuard: runs a critical section against the event
// store, one at a time.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
