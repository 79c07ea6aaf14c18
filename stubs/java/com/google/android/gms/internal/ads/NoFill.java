// Shared by the Google Mobile Ads stand-ins: tells a load callback, on the main thread, that
// there is no ad (the SDK's normal failure callback with its "no fill" error).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import app.adsdk.LoadCallback;

import N.ResponseInfo;

final class NoFill {
    private NoFill() {
    }

    static void tell(final LoadCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("LoadCallback cannot be null.");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(ResponseInfo.noFill()));
    }
}
