// Stands in for the track selector of AppLovin's bundled ExoPlayer copy, as far as the app uses
// it: c orders format values with "unset" (-1) first, e keeps the given order; c_3 and e_2 are
// its parameters and selection overrides, rebuilt from a Bundle.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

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

    /** The selector's parameters. */
    public static class c_3 implements g_2 {
        public final Bundle values;

        public c_3(Bundle values) {
            this.values = values;
        }

        public static c_3 d(Bundle bundle) {
            return new c_3(bundle == null ? new Bundle() : new Bundle(bundle));
        }
    }

    /** A selection override. */
    public static class e_2 implements g_2 {
        public final Bundle values;

        public e_2(Bundle values) {
            this.values = values;
        }

        public static e_2 b(Bundle bundle) {
            return new e_2(bundle == null ? new Bundle() : new Bundle(bundle));
        }
    }
}
