// Stands in for GMS measurement's "log event" task: run against the core, it records the event
// in a0_2.events (nothing is sent) and tells the registered listeners.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;

public final class U_2 implements Runnable {
    public final a0_2 core;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;
    public final long timestamp = System.currentTimeMillis();

    public U_2(a0_2 core, String origin, String name, Bundle params, boolean fromApp) {
        this.core = core;
        this.origin = origin == null ? "app" : origin;
        this.name = name;
        this.params = params == null ? new Bundle() : new Bundle(params);
        this.fromApp = fromApp;
    }

    @Override
    public final void run() {
        a0_2.events.add(this);
        ArrayList listeners;
        synchronized (core.e) {
            listeners = new ArrayList(core.e);
        }
        for (Object entry : listeners) {
            ((W_2) ((Pair) entry).second).listener.onEvent(origin, name, new Bundle(params), timestamp);
        }
    }
}
