// Stands in for firebase-datatransport's TransportRegistrar: a() makes the transport factory from
// the component container; there is no transport here, so it hands back the container's event.
package com.google.firebase.datatransport;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(Object container) {
        return container;
    }
}
