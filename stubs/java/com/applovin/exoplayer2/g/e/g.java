// Stands in for the ID3 decoder of the ExoPlayer copy bundled in AppLovin: a_2 is its frame predicate; c is the predicate that keeps no frame.
package com.applovin.exoplayer2.g.e;

public final class g {
    private g() {
    }

    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    /** Decides which ID3 frames to decode. */
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
