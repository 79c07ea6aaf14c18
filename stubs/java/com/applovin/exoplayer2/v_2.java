// Stands in for the Format of AppLovin's bundled ExoPlayer copy, as far as the app reads it: the
// bitrate (-1 when unknown).
package com.applovin.exoplayer2;

public class v_2 {
    public final int bitrate;

    public v_2(int bitrate) {
        this.bitrate = bitrate;
    }
}
