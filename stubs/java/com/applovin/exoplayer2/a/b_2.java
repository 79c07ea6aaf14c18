// Stands in for the AnalyticsListener of the ExoPlayer copy bundled in AppLovin (a_2: the time of an event).
package com.applovin.exoplayer2.a;

public interface b_2 {
    /** The time of an event. */
    class a_2 {
    }
}
