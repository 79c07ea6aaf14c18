// Stands in for the Google Mobile Ads SDK's SignalCallbacks (the callbacks of a bidding signal
// request). The app's own implementer (internal/ads/ll) implements none of its methods under
// their public names, so none is declared here.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
}
