// Stands in for the audio renderer event dispatcher of the ExoPlayer copy bundled in AppLovin: no audio is played here, so there is nothing to dispatch.
package com.applovin.exoplayer2.b.g;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public class a_2 {
    public static void a(a_2 dispatcher, String decoderName) {
    }

    public static void d(a_2 dispatcher, v_2 format, h_2 evaluation) {
    }
}
