// Stands in for a media metadata value of the ExoPlayer copy bundled in AppLovin.
package com.applovin.exoplayer2;

public class ak {
}
