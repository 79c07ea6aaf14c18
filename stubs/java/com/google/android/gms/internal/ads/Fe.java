// Stands in for a Google Mobile Ads SDK internal: an event sent to an ad handle.
package com.google.android.gms.internal.ads;

public class Fe {
    public final Object a;
    public final int b;

    public Fe(Object payload, int code) {
        this.a = payload;
        this.b = code;
    }
}
