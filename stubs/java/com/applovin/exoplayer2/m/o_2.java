// Stands in for a video size of the ExoPlayer copy bundled in AppLovin.
package com.applovin.exoplayer2.m;

public class o_2 {
}
