// Stands in for the video renderer of the ExoPlayer copy bundled in AppLovin (a_2: its event dispatcher, which has nothing to dispatch here).
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public class n_2 {
    public static class a_2 {
        public static void e(a_2 dispatcher, v_2 format, h_2 evaluation) {
        }

        public static void f(a_2 dispatcher, o_2 videoSize) {
        }

        public static void g(a_2 dispatcher, Exception error) {
        }

        public static void j(a_2 dispatcher, String decoderName) {
        }
    }
}
