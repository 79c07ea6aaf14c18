// Stands in for a media extractor of the ExoPlayer copy bundled in AppLovin: b() lists its extractors, none here since no media is parsed.
package com.applovin.exoplayer2.e.h;

import com.applovin.exoplayer2.e.h_2;

public final class c_2 {
    private c_2() {
    }

    public static h_2[] b() {
        return new h_2[0];
    }
}
