// Stands in for a Flurry event: its code (a) and message (b).
package com.flurry.sdk;

public class Z0_2 {
    public final int a;
    public final String b;

    public Z0_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
