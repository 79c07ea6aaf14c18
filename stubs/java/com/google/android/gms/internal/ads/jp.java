// Stands in for the Android version constant of the player code bundled with Google Mobile Ads
// (a: the SDK level of the device).
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class jp {
    public static final int a = Build.VERSION.SDK_INT;

    private jp() {
    }
}
