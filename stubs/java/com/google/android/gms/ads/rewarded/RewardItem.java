// Stands in for the Google Mobile Ads SDK's RewardItem (the reward of a rewarded ad). The app's
// own implementer (internal/ads/ll) implements none of its methods under their public names, so
// none is declared here.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
