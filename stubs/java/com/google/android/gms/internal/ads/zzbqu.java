// Stands in for a Google Mobile Ads SDK internal: a failure callback with no argument.
package com.google.android.gms.internal.ads;

public interface zzbqu {
    void j_4();
}
