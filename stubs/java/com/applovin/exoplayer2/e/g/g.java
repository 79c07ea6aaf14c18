// Stands in for a media extractor of the ExoPlayer copy bundled in AppLovin: g() lists its extractors, none here since no media is parsed.
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

public final class g {
    private g() {
    }

    public static h_2[] g() {
        return new h_2[0];
    }
}
