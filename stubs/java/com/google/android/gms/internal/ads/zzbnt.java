// Stands in for the Google Mobile Ads SDK's IAdapterCreator (creates mediation adapters).
package com.google.android.gms.internal.ads;

public interface zzbnt {
}
