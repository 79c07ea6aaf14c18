// Stands in for GMS measurement's in-process measurement app: holds its components (logger,
// worker, utilities, screen and event services) and the checks run before one is used.
package com.google.android.gms.measurement.internal;

import android.content.Context;

public final class b0_2 {
    public final Context a;
    public final G i = new G();
    public final a0_2 j;
    public final c1 l;
    /** The clock: the callers only check it is there and read the system clocks themselves. */
    public final Object n = new Object();
    public final B0_2 o;
    public final v0_2 p;
    public final w q;
    public final J0_2 r;

    public b0_2(Context context) {
        this.a = context;
        this.j = new a0_2(this);
        this.l = new c1(this);
        this.o = new B0_2(this);
        this.p = new v0_2(this);
        this.q = new w(this);
        this.r = new J0_2(this);
    }

    /** The ad unit exposure tracker. */
    public final w k() {
        g(q);
        return q;
    }

    /** The client of the measurement service. */
    public final J0_2 r() {
        h(r);
        return r;
    }

    /** Checks a component exists. */
    public static void g(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Checks a service component exists. */
    public static void h(Object component) {
        g(component);
    }

    /** Checks the logger or the worker exists. */
    public static void i(Object component) {
        g(component);
    }
}
