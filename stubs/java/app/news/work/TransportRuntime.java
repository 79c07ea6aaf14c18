// Stands in for datatransport's TransportRuntime (the part the app's scheduling task uses): its
// registry of backends (none is registered here, so no event is sent), the guard of its event
// store, and the store itself, in memory.
package app.news.work;

import com.google.android.datatransport.runtime.h_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class TransportRuntime {
    public static final Logger logger = Logger.getLogger("TransportRuntime");

    public final BackendRegistry backendRegistry = new BackendRegistry();
    public final List<Object[]> store = Collections.synchronizedList(new ArrayList<>());
    public final SynchronizationGuard guard = new SynchronizationGuard() {
        @Override
        public synchronized <T> T runCriticalSection(CriticalSection<T> section) {
            return section.execute();
        }
    };

    /** The backends by name. */
    public static class BackendRegistry {
        public final Map<String, Backend> backends = new HashMap<>();

        public synchronized Backend get(String name) {
            return backends.get(name);
        }
    }

    /** A backend: b prepares an event for it. */
    public interface Backend {
        Object b(h_2 event);
    }
}
