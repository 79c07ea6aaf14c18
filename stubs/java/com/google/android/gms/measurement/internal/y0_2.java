// Stands in for GMS measurement's screen info: a is the screen name, b the screen class.
package com.google.android.gms.measurement.internal;

public final class y0_2 {
    public final String a;
    public final String b;

    public y0_2(String screenName, String screenClass) {
        this.a = screenName;
        this.b = screenClass;
    }
}
