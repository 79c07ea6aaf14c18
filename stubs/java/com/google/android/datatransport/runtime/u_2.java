// Stands in for datatransport's TransportRuntime: b() is the instance; d is its uploader, which has
// no backend to upload to here and only counts the upload requests.
package com.google.android.datatransport.runtime;

import java.util.ArrayList;
import java.util.List;

public final class u_2 {
    private static final u_2 INSTANCE = new u_2();

    public final Uploader d = new Uploader();

    public static u_2 b() {
        return INSTANCE;
    }

    /** Asked to upload the events of a context; keeps the requests. */
    public static final class Uploader {
        public final List<j_2> requests = new ArrayList<>();

        public synchronized void a(j_2 context, int attempt) {
            requests.add(context);
        }
    }
}
