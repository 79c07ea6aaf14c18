// Stands in for a tracks info value of the ExoPlayer copy bundled in AppLovin.
package com.applovin.exoplayer2;

public class am {
}
