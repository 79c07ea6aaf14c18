// Stands in for GMS measurement's app metadata sent with each service call: the package name.
package com.google.android.gms.measurement.internal;

public final class e1_2 {
    public final String a;

    public e1_2(String packageName) {
        this.a = packageName;
    }
}
