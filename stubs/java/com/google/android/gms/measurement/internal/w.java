// Stands in for GMS measurement's ad unit exposure tracker: keeps when each ad unit's exposure
// began, and the exposure time once it ends.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

public final class w extends h0_2 {
    public final Map<String, Long> begun = new HashMap<>();
    public final Map<String, Long> exposure = new HashMap<>();

    public w(b0_2 app) {
        super(app);
    }

    /** Ends the exposure of adUnitId at elapsedMillis. */
    public final synchronized void f(long elapsedMillis, String adUnitId) {
        Long start = begun.remove(adUnitId);
        if (start == null) {
            a.i.f.b("Call to endAdUnitExposure for unknown ad unit id");
            return;
        }
        Long before = exposure.get(adUnitId);
        exposure.put(adUnitId, (before == null ? 0L : before) + elapsedMillis - start);
    }

    /** Begins the exposure of adUnitId at elapsedMillis. */
    public final synchronized void g(long elapsedMillis, String adUnitId) {
        if (adUnitId == null || adUnitId.length() == 0) {
            a.i.f.b("Ad unit id must be a non-empty string");
            return;
        }
        if (!begun.containsKey(adUnitId)) {
            begun.put(adUnitId, elapsedMillis);
        }
    }
}
