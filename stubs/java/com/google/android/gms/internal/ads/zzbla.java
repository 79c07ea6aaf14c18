// Stands in for a Google Mobile Ads SDK internal: a JavaScript engine.
package com.google.android.gms.internal.ads;

public interface zzbla {
    boolean c0();

    I7 f0();
}
