// Stands in for the Google Mobile Ads SDK's MediaContent (the media of a native ad). No ad is
// ever served here, so nothing implements it.
package com.google.android.gms.ads;

public interface MediaContent {
}
