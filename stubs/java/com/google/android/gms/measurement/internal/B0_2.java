// Stands in for GMS measurement's screen service: c is the current screen, or null.
package com.google.android.gms.measurement.internal;

public final class B0_2 extends h0_2 {
    public volatile y0_2 c;

    public B0_2(b0_2 app) {
        super(app);
    }
}
