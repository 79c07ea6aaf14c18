// Stands in for the extractor helpers of the ExoPlayer copy bundled in AppLovin: no media is parsed here, so there are no extractors.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class B_2 {
    private B_2() {
    }

    public static h_2[] a(l_2 factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }

    public static h_2[] b() {
        return new h_2[0];
    }
}
