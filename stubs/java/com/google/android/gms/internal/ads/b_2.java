// Stands in for a Google Mobile Ads SDK internal: the events sent to an ad handle (x, v).
package com.google.android.gms.internal.ads;

public final class b_2 {
    public static final Fe x = new Fe(null, 1);
    public static final Fe v = new Fe(null, 2);

    private b_2() {
    }
}
