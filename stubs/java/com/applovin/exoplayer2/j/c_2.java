// Stands in for the track selector of AppLovin's bundled ExoPlayer copy, as far as the app uses
// it: c orders format values with "unset" (-1) first, e keeps the given order.
package com.applovin.exoplayer2.j;

public final class c_2 {
    private c_2() {
    }

    public static int c(Integer first, Integer second) {
        if (first == -1) {
            return second == -1 ? 0 : -1;
        }
        if (second == -1) {
            return 1;
        }
        return first - second;
    }

    public static int e(Integer first, Integer second) {
        return 0;
    }
}
