// Stands in for a Google Mobile Ads SDK internal: a seek table (e: rate per million, j: count).
package com.google.android.gms.internal.ads;

public class h_2 {
    public long e;
    public long j;
}
