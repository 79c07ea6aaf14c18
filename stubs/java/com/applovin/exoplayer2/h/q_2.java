// Stands in for a media source event of the ExoPlayer copy bundled in AppLovin (a_2: its dispatcher, which has nothing to dispatch here).
package com.applovin.exoplayer2.h;

public class q_2 {
    public static class a_2 {
        public static void d(a_2 dispatcher, q_2 source, m_2 loadInfo) {
        }
    }
}
