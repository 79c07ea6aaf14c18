// Stands in for a Google Mobile Ads SDK internal: a flag with its default value (t).
package com.google.android.gms.internal.ads;

public class r5 {
    public final String key;
    public final Object value;

    public r5(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object t() {
        return value;
    }
}
