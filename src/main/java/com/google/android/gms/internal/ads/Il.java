/*
 * Ha subclass that carries one integer code, fixed at construction.
 */
package com.google.android.gms.internal.ads;

public final class Il extends Ha {
    public final int a;

    public Il(int code) {
        this.a = code;
    }
}
