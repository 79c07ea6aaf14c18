// Stands in for a Google Mobile Ads SDK internal: one named value of a response (a: name, b: values).
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class Qn {
    public String a;
    public JSONObject b;
}
