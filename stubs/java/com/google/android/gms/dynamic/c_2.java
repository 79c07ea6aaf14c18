// Stands in for a Play services holder of one value (the ads code keeps an AtomicInteger in d).
package com.google.android.gms.dynamic;

public final class c_2 {
    public final Object d;

    public c_2(Object value) {
        this.d = value;
    }
}
