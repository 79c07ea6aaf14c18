// Stands in for the Google Mobile Ads SDK's interstitial ad loader: every load ends as "no ad"
// through the callback's onAdFailedToLoad, as the rewarded loader's do.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.adrequest.RequestData;
import app.adsdk.LoadCallback;

public final class v7 extends L9 {
    public v7(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public final void e(RequestData request, LoadCallback callback) {
        d(request, callback);
    }
}
