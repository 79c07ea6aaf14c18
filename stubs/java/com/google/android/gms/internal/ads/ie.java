// Stands in for a Google Mobile Ads SDK internal: holds a signal (c).
package com.google.android.gms.internal.ads;

public class ie {
    public final Signal c = new Signal();

    /** Counts how often it was signalled. */
    public static class Signal {
        public int count;

        public synchronized void o() {
            count++;
        }
    }
}
