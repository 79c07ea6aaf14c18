// Stands in for datatransport's EventInternal: an event as the runtime stores it.
package com.google.android.datatransport.runtime;

public class h_2 {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;

    public h_2(String transportName, byte[] payload, long eventMillis) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
    }
}
