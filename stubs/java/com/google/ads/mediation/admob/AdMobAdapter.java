// Stands in for the Google Mobile Ads SDK's AdMobAdapter; the app only uses its class as the key
// of its network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
