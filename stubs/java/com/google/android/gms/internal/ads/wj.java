// Stands in for a Google Mobile Ads SDK internal: a signal source.
package com.google.android.gms.internal.ads;

public interface wj {
    zzfvs u4(Object request);
}
