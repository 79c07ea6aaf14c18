// Stands in for the Google Mobile Ads SDK's AdapterStatus, with the renamed member the app
// implements: a() is the adapter's initialization state.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    int a();
}
