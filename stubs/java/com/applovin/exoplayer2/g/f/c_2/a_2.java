// Stands in for a slow motion segment of AppLovin's bundled ExoPlayer copy (start, end, speed
// divisor) and its ordering (b: by start, then end, then speed divisor).
package com.applovin.exoplayer2.g.f.c_2;

public final class a_2 {
    public final long a;
    public final long b;
    public final int c;

    public a_2(long startTimeMs, long endTimeMs, int speedDivisor) {
        this.a = startTimeMs;
        this.b = endTimeMs;
        this.c = speedDivisor;
    }

    public static int b(a_2 first, a_2 second) {
        int order = Long.compare(first.a, second.a);
        if (order == 0) {
            order = Long.compare(first.b, second.b);
        }
        if (order == 0) {
            order = Integer.compare(first.c, second.c);
        }
        return order;
    }
}
