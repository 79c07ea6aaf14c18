// Stands in for a Google Mobile Ads SDK internal: builds a signal future from request params.
package com.google.android.gms.internal.ads;

public interface zzfcy {
    zzfvs I(n9 params);
}
