// Stands in for a log level of GMS measurement's logger (G): writes to the Android log only.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class E {
    public final int priority;

    public E(int priority) {
        this.priority = priority;
    }

    public final void b(String message) {
        Log.println(priority, "FA", message);
    }

    public final void c(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }
}
