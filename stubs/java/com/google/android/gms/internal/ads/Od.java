// Stands in for a Google Mobile Ads SDK internal: an ad handle; c receives its events.
package com.google.android.gms.internal.ads;

public class Od {
    public final Sink c = new Sink();

    /** Receives events: keeps the last one. */
    public static class Sink {
        public volatile Object last;

        public void d1(Object event) {
            this.last = event;
        }
    }
}
