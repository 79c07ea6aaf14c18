// Stands in for GMS measurement's ad unit exposure tasks: kind 1 begins the exposure of an ad
// unit, kind 0 ends it.
package com.google.android.gms.internal.measurement;

import android.os.SystemClock;

public final class N_2 implements Runnable {
    public final a0_2 core;
    public final String adUnitId;
    public final int kind;

    public N_2(a0_2 core, String adUnitId, int kind) {
        this.core = core;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        synchronized (core) {
            if (kind == 1) {
                if (!core.exposureStart.containsKey(adUnitId)) {
                    core.exposureStart.put(adUnitId, SystemClock.elapsedRealtime());
                }
            } else {
                core.exposureStart.remove(adUnitId);
            }
        }
    }
}
