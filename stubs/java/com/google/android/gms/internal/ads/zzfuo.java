// Stands in for a Google Mobile Ads SDK internal: an asynchronous callable.
package com.google.android.gms.internal.ads;

public interface zzfuo {
    zzfvs j_7();
}
