// Stands in for an HLS media playlist of the ExoPlayer copy bundled in AppLovin (a_2: its tracker).
package com.applovin.exoplayer2.d;

public class g {
    /** The tracker of a playlist: it keeps the last playlist or error. */
    public static class a_2 {
        public volatile g playlist;
        public volatile Exception error;
        public volatile int index;

        public static void c(a_2 tracker, g playlist, int index) {
            tracker.playlist = playlist;
            tracker.index = index;
        }

        public static void e(a_2 tracker, g playlist, Exception error) {
            tracker.playlist = playlist;
            tracker.error = error;
        }
    }
}
