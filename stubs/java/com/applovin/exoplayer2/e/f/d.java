// Stands in for the MP3 extractor of the ExoPlayer copy bundled in AppLovin: e() lists its extractors (none here); f is its ID3 frame predicate, which keeps comment (COMM) and MLLT frames.
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.h_2;

public final class d {
    private d() {
    }

    public static h_2[] e() {
        return new h_2[0];
    }

    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
