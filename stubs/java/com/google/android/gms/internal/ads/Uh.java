// Stands in for the Google Mobile Ads SDK's pinger: default parameters, and "sending" a ping,
// which here only logs it.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Uh {
    public final HashMap a = new HashMap();

    public void a(Map params, boolean immediately) {
        Log.d("Ads", "Ping not sent: " + params);
    }
}
