// Stands in for a Google Mobile Ads SDK internal: told how an image web view loaded.
package com.google.android.gms.internal.ads;

public interface k4 {
    void e();

    void d(Pk error);
}
