// Stands in for an Extractor of the ExoPlayer copy bundled in AppLovin.
package com.applovin.exoplayer2.e;

public class h_2 {
}
