// Stands in for the Google Mobile Ads SDK's rewarded ad loader: every load ends as "no ad" through
// the callback's onAdFailedToLoad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.adrequest.RequestData;
import app.adsdk.LoadCallback;

public class L9 {
    public final Context context;
    public final String adUnitId;

    public L9(Context context, String adUnitId) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new IllegalArgumentException("AdUnitId cannot be null.");
        }
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public final void d(RequestData request, LoadCallback callback) {
        NoFill.tell(callback);
    }
}
