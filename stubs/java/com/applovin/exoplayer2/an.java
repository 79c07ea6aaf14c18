// Stands in for the Player of the ExoPlayer copy bundled in AppLovin, as far as the app names its nested types.
package com.applovin.exoplayer2;

public class an {
    /** A set of player commands. */
    public static class a_2 {
    }

    /** A position of the player. */
    public static class e_2 {
    }
}
