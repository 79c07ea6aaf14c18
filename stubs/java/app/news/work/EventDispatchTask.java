// Stands in for datatransport's "persist event" critical section: stores the encoded event of a
// transport context in the runtime's store.
package app.news.work;

import com.google.android.datatransport.runtime.r_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class EventDispatchTask implements SynchronizationGuard.CriticalSection<Object> {
    public final TransportRuntime runtime;
    public final r_2 context;
    public final int kind;
    public final Object event;

    public EventDispatchTask(TransportRuntime runtime, r_2 context, int kind, Object event) {
        this.runtime = runtime;
        this.context = context;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public Object execute() {
        runtime.store.add(new Object[] {context, event});
        return null;
    }
}
