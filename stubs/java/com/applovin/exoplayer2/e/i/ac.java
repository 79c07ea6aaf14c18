// Stands in for a media extractor of the ExoPlayer copy bundled in AppLovin: e() lists its extractors, none here since no media is parsed.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class ac {
    private ac() {
    }

    public static h_2[] e() {
        return new h_2[0];
    }
}
