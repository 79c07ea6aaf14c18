// Stands in for the Google Mobile Ads SDK's IAppEventListener stub class; the app only reads its
// static d (the first transaction code) before looking the interface up.
package com.google.android.gms.internal.ads;

public final class P3 {
    public static final int d = 1;

    private P3() {
    }
}
