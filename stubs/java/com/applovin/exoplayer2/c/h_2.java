// Stands in for a decoder error of the ExoPlayer copy bundled in AppLovin.
package com.applovin.exoplayer2.c;

public class h_2 {
}
