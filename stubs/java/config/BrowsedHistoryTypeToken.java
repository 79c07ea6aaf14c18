// Stands in for the Google Mobile Ads SDK's singleton of its flag store (instance.flags).
package config;

import T.q_2;

public final class BrowsedHistoryTypeToken {
    public static final BrowsedHistoryTypeToken instance = new BrowsedHistoryTypeToken();

    public final q_2.Flags flags = q_2.d.c;
}
