// Stands in for a Google Mobile Ads SDK internal: a network response with its timings.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class U1_2 {
    public final List<Object[]> timings = new ArrayList<>();

    public synchronized void d(int event, long elapsedMillis) {
        timings.add(new Object[] {event, elapsedMillis});
    }

    public synchronized void f(int event, long elapsedMillis, Object request, Object response, String name) {
        timings.add(new Object[] {event, elapsedMillis, name});
    }
}
