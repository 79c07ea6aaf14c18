// Stands in for the Google Mobile Ads SDK's CustomEventBannerListener. The app's implementer implements none of its
// methods under their public names (it is a merged class), so none is declared here.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventBannerListener {
}
