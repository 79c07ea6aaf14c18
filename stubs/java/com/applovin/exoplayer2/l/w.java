// Stands in for the clock of the ExoPlayer copy bundled in AppLovin: a() runs a message (b_2) on
// it; no media plays here, so the message only counts as handled.
package com.applovin.exoplayer2.l;

public class w {
    public volatile int handled;

    public static void a(w clock, b_2 message) {
        synchronized (clock) {
            clock.handled++;
        }
    }

    /** A message for the clock. */
    public static class b_2 {
    }
}
