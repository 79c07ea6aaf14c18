// Stands in for a Google Mobile Ads SDK internal: a provider.
package com.google.android.gms.internal.ads;

public interface zzgyj {
    Object k();
}
