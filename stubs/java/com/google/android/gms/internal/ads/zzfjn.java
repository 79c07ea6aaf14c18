// Stands in for a Google Mobile Ads SDK internal: timing callbacks.
package com.google.android.gms.internal.ads;

public interface zzfjn {
    void c(int event, long startMillis);

    void l(String name, int event, long startMillis);
}
