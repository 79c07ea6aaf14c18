// Stands in for a value of the ExoPlayer copy bundled in AppLovin rebuilt from a Bundle by b().
package com.applovin.exoplayer2.b;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class d implements g_2 {
    public final Bundle values;

    public d(Bundle values) {
        this.values = values;
    }

    public static d b(Bundle bundle) {
        return new d(bundle == null ? new Bundle() : new Bundle(bundle));
    }
}
