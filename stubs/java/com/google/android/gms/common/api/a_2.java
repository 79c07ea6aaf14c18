// Stands in for Play services base's Api.AbstractClientBuilder: q builds the client of an API.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import app.prompts.ClientConfig;

public abstract class a_2 {
    public abstract Api.Client q(Context context, Looper looper, ClientConfig settings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
}
