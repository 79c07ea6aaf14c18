// Stands in for a Google Mobile Ads SDK internal: a JavaScript engine call.
package com.google.android.gms.internal.ads;

public interface zzbmj {
    zzfvs e(Object request);
}
