// Stands in for a Google Mobile Ads SDK internal: a task run once.
package com.google.android.gms.internal.ads;

public interface zzdwh {
    void k();
}
