// Stands in for the Metadata of the ExoPlayer copy bundled in AppLovin.
package com.applovin.exoplayer2.g;

public class a_2 {
}
