// Stands in for a GMS measurement component: a part of the measurement app (b0_2) that reaches
// the app through a.
package com.google.android.gms.measurement.internal;

public class h0_2 {
    public final b0_2 a;

    public h0_2(b0_2 app) {
        this.a = app;
    }
}
