package com.android.volley;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Stands in for Firebase Messaging's background sync task (R8 gave it this name): it holds the
// messaging instance in f, and a() tells whether the device has a connected network.
public class j_2 {
    public final Object f;
    private final Context context;

    public j_2(Object f, Context context) {
        this.f = f;
        this.context = context;
    }

    public boolean a() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
