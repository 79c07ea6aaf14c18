// Stands in for the audio focus listener of the player code bundled with Google Mobile Ads: c()
// is told a focus change; nothing plays here, so it keeps the last one.
package com.google.android.gms.internal.ads;

public class M3 {
    public volatile int focusChange;

    public void c(int focusChange) {
        this.focusChange = focusChange;
    }
}
