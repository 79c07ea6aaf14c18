// Stands in for a Google Mobile Ads SDK internal: maps a time to a position.
package com.google.android.gms.internal.ads;

public interface zzzr {
    long f(long timeUs);
}
