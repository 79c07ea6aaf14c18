// Stands in for the "audio becoming noisy" listener of the player code bundled with Google Mobile
// Ads: c() is told the headphones went out; nothing plays here, so it only counts.
package com.google.android.gms.internal.ads;

public class l3 {
    public volatile int count;

    public synchronized void c() {
        count++;
    }
}
