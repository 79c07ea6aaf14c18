// Stands in for a Google Mobile Ads SDK internal: the message info factory that asks several in turn.
package com.google.android.gms.internal.ads;

public class Mx implements zzgtl {
    public final zzgtl[] factories;

    public Mx(zzgtl[] factories) {
        this.factories = factories;
    }
}
