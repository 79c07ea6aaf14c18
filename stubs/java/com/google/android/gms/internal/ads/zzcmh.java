// Stands in for a Google Mobile Ads SDK internal: a listener of raw JSON values.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface zzcmh {
    void f(JSONObject values);
}
