// Stands in for datatransport's TransportContext: the backend name (a), the extras and the priority.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public class j_2 extends r_2 {
    public final String a;
    public final byte[] extras;
    public final Priority priority;

    public j_2(String backendName, byte[] extras, Priority priority) {
        this.a = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** The same context with another priority. */
    public j_2 a(Priority priority) {
        return new j_2(a, extras, priority);
    }
}
