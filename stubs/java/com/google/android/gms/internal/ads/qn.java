// Stands in for the network type observer of the player code bundled with Google Mobile Ads: f
// records the network type the connectivity receiver found.
package com.google.android.gms.internal.ads;

public class qn {
    public volatile int networkType;

    public static void f(qn observer, int networkType) {
        synchronized (observer) {
            observer.networkType = networkType;
        }
    }
}
