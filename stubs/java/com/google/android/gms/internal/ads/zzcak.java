// Stands in for a Google Mobile Ads SDK internal: a consumer of one object.
package com.google.android.gms.internal.ads;

public interface zzcak {
    void a_6(Object value);
}
