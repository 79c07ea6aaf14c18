// Stands in for a Google Mobile Ads SDK internal: a completion callback.
package com.google.android.gms.internal.ads;

public interface zzcai {
    void zzc();
}
