// Stands in for GMS measurement's user property: d_3 is its name, g() its value.
package com.google.android.gms.measurement.internal;

public final class a1_2 {
    public final String d_3;
    public final Object value;

    public a1_2(String name, Object value) {
        this.d_3 = name;
        this.value = value;
    }

    public final Object g() {
        return value;
    }
}
