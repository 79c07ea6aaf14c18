// Stands in for a media load info of the ExoPlayer copy bundled in AppLovin.
package com.applovin.exoplayer2.h;

public class m_2 {
}
