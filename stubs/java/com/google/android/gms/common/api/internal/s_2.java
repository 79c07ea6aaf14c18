// Stands in for Play services base's "connecting" state of a Google API client: its context (e);
// n() starts connecting, which no Google API needs here.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import java.util.concurrent.locks.Lock;

public class s_2 {
    public final Object client;
    public final Context e;

    public s_2(Context context) {
        this.client = null;
        this.e = context;
    }

    public s_2(x_2 client, Object settings, Object apis, Object availability, Object builder, Lock lock, Context context) {
        this.client = client;
        this.e = context;
    }

    /** Starts connecting: nothing to connect to here. */
    public void n() {
    }
}
