// Stands in for Bundleable of the ExoPlayer copy bundled in AppLovin: a value that can be rebuilt from a Bundle (a_2 is its creator).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2<T extends g_2> {
        T fromBundle(Bundle bundle);
    }
}
