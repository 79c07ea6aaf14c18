// Stands in for Play services basement's availability check (isGooglePlayServicesAvailable):
// there are no Play services here, so it answers SERVICE_MISSING (1).
package com.google.android.gms.common.f;

import android.content.Context;

public final class b {
    private b() {
    }

    public static int c(Context context, int minApkVersion) {
        return 1;
    }
}
