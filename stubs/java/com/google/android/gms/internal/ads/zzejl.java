// Stands in for a Google Mobile Ads SDK internal (a marker type).
package com.google.android.gms.internal.ads;

public interface zzejl {
}
