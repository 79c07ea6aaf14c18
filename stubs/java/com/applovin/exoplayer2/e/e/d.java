// Stands in for a media extractor of the ExoPlayer copy bundled in AppLovin: i() lists its extractors, none here since no media is parsed.
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h_2;

public final class d {
    private d() {
    }

    public static h_2[] i() {
        return new h_2[0];
    }
}
