// Stands in for a value of the ExoPlayer copy bundled in AppLovin rebuilt from a Bundle by b().
package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class a_2 implements g_2 {
    public final Bundle values;

    public a_2(Bundle values) {
        this.values = values;
    }

    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(bundle == null ? new Bundle() : new Bundle(bundle));
    }
}
