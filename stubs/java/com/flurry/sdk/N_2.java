// Stands in for a Flurry provider that refreshes its frame when told to; keeps what it got.
package com.flurry.sdk;

public class N_2 {
    public volatile Object latest;
    public volatile int refreshes;

    public static void o(N_2 provider, Object frame) {
        provider.refreshes++;
        provider.latest = frame;
    }
}
