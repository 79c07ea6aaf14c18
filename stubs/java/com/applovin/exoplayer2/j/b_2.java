// Stands in for the track selection of AppLovin's bundled ExoPlayer copy, as far as the app uses
// it: b orders formats by decreasing bitrate.
package com.applovin.exoplayer2.j;

import com.applovin.exoplayer2.v_2;

public final class b_2 {
    private b_2() {
    }

    public static int b(v_2 first, v_2 second) {
        return second.bitrate - first.bitrate;
    }
}
