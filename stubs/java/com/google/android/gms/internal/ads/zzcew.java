// Stands in for a Google Mobile Ads SDK internal: an ad info value.
package com.google.android.gms.internal.ads;

public interface zzcew {
}
