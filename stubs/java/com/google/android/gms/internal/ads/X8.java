// Stands in for the Google Mobile Ads SDK's app open ad loader: every load ends as "no ad"
// through the listener's onAdFailedToLoad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.adformat.AdFormatOptions;
import app.adrequest.RequestData;
import app.adsdk.LoadListener;

public final class X8 {
    public final Context context;
    public final LoadListener listener;
    public final int kind;
    public final RequestData request;

    public X8(Context context, LoadListener listener, int kind, RequestData request) {
        this.context = context;
        this.listener = listener;
        this.kind = kind;
        this.request = request;
    }

    public final void P(AdFormatOptions options) {
        NoFill.tell(listener);
    }
}
