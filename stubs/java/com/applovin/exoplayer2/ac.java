// Stands in for a playback parameter value of the ExoPlayer copy bundled in AppLovin.
package com.applovin.exoplayer2;

public class ac {
}
