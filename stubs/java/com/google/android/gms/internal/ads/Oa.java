// Stands in for a Google Mobile Ads SDK internal: its executors (f runs a task at once, on the caller's thread).
package com.google.android.gms.internal.ads;

public final class Oa {
    public static final zzfvt f = Runnable::run;

    private Oa() {
    }
}
