// Stands in for the Google Mobile Ads SDK's response info of a loaded ad manager (as the ad
// manager hands it out).
package com.google.android.gms.ads.internal.client;

public interface zzdq {
}
