// Stands in for a Google Mobile Ads SDK internal: the store of ad flags (c: lock, d: context, e: preferences, f: engine).
package com.google.android.gms.internal.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class Y9 {
    public final Object c = new Object();
    public Object d;
    public Object e;
    public Object f;

    /** The flag request of the app. */
    public static JSONObject s(Context context) {
        JSONObject request = new JSONObject();
        try {
            request.put("package_name", context.getPackageName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return request;
    }
}
