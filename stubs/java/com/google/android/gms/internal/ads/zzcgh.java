// Stands in for a Google Mobile Ads SDK internal: told whether a web view loaded.
package com.google.android.gms.internal.ads;

public interface zzcgh {
    void d(boolean loaded);
}
