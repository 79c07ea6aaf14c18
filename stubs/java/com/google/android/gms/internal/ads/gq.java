// Stands in for a Google Mobile Ads SDK overlay event: its code (a) and message (b).
package com.google.android.gms.internal.ads;

public class gq {
    public final int a;
    public final String b;

    public gq(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
