// Stands in for Audience Network's AdViewConstructorParams: what an ad view was built with.
package com.facebook.ads.internal.api;

import android.content.Context;

public class AdViewConstructorParams {
    public final Context context;

    public AdViewConstructorParams(Context context) {
        this.context = context;
    }
}
