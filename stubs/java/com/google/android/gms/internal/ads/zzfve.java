// Stands in for a Google Mobile Ads SDK internal: the callback of a future (e: success, z: failure).
package com.google.android.gms.internal.ads;

public interface zzfve {
    void e(Object result);

    void z(Throwable error);
}
