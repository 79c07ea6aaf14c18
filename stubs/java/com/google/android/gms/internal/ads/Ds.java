// Stands in for a Google Mobile Ads SDK internal: a task of one kind with two arguments (the kinds the app posts carry no further work here).
package com.google.android.gms.internal.ads;

public class Ds implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public Ds(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
    }
}
