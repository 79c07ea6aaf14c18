// Stands in for Audience Network's DynamicLoaderFactory. No ad SDK is loaded here: the loader's
// media view logic keeps its view empty, since no ad ever comes.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return () -> new MediaViewApi() {
            @Override
            public void initialize(AdViewConstructorParams params, MediaView view) {
            }
        };
    }
}
