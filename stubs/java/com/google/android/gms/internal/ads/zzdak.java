// Stands in for a Google Mobile Ads SDK internal: a receiver of an ad event.
package com.google.android.gms.internal.ads;

public interface zzdak {
    void q0(A4 event);
}
