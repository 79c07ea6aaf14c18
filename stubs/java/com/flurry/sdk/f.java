// Stands in for Flurry's agent core. Analytics stand-in: logged events are kept in the static
// list events (read them in tests) and nothing is sent. k tells whether Flurry was initialized.
package com.flurry.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class f {
    public static final AtomicBoolean k = new AtomicBoolean(false);
    /** Every event logged, in order. */
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private static f instance;

    public static synchronized f m() {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    /** Logs an event with its parameters (copied). */
    public final void l(String eventId, int type, Map params, boolean timed, boolean fromSdk) {
        events.add(new Event(eventId, type, params == null ? new HashMap<>() : new HashMap<String, String>(params), timed));
    }

    /** One logged event. */
    public static final class Event {
        public final String id;
        public final int type;
        public final Map<String, String> params;
        public final boolean timed;

        public Event(String id, int type, Map<String, String> params, boolean timed) {
            this.id = id;
            this.type = type;
            this.params = params;
            this.timed = timed;
        }
    }
}
