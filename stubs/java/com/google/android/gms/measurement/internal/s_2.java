// Stands in for GMS measurement's event parcel: name, params, origin and time of one event.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class s_2 {
    public final String a;
    public final Bundle b;
    public final String c;
    public final long d;

    public s_2(String name, Bundle params, String origin, long timeMillis) {
        this.a = name;
        this.b = params;
        this.c = origin;
        this.d = timeMillis;
    }
}
