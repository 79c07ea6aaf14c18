// Stands in for the analytics collector of the ExoPlayer copy bundled in AppLovin: each static method tells a listener of one event. No media is ever played here, so no listener has anything to hear and the methods do nothing.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;

public class a_2 {
    public static void g(b_2.a_2 time, ak metadata, b_2 listener) {
    }

    public static void L(b_2.a_2 time, com.applovin.exoplayer2.m.o_2 videoSize, b_2 listener) {
    }

    public static void W(b_2.a_2 time, am tracks, b_2 listener) {
    }

    public static void V(b_2.a_2 time, com.applovin.exoplayer2.h.m_2 loadInfo, b_2 listener) {
    }

    public static void S(b_2.a_2 time, com.applovin.exoplayer2.g.a_2 metadata, b_2 listener) {
    }

    public static void B(b_2.a_2 time, ac parameters, b_2 listener) {
    }

    public static void u(b_2.a_2 time, an.a_2 commands, b_2 listener) {
    }

    public static void q(a_2 collector, an player, b_2 listener, m_2 flags) {
    }

    public static void i(b_2.a_2 time, int reason, an.e_2 oldPosition, an.e_2 newPosition, b_2 listener) {
    }

    public static void s(b_2 listener, m_2 flags) {
    }
}
