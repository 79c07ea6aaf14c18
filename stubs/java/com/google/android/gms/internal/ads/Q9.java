// Stands in for the Google Mobile Ads SDK's rewarded interstitial ad loader: every load ends as
// "no ad" through the callback's onAdFailedToLoad, as the rewarded loader's do.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Q9 extends L9 {
    public Q9(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
