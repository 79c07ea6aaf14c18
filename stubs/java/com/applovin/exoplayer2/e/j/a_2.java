// Stands in for a media extractor of the ExoPlayer copy bundled in AppLovin: d() lists its extractors, none here since no media is parsed.
package com.applovin.exoplayer2.e.j;

import com.applovin.exoplayer2.e.h_2;

public final class a_2 {
    private a_2() {
    }

    public static h_2[] d() {
        return new h_2[0];
    }
}
