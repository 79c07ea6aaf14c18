// Stands in for a set of event flags of the ExoPlayer copy bundled in AppLovin.
package com.applovin.exoplayer2.l;

public class m_2 {
}
