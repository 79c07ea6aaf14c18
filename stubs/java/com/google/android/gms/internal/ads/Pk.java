// Stands in for a Google Mobile Ads SDK internal: an internal ad error (code, message).
package com.google.android.gms.internal.ads;

public class Pk {
    public final int a;
    public final String b;

    public Pk(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
