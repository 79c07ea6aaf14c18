// Stands in for the Google Mobile Ads SDK's reporter of its own exceptions: logs them, sends
// nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class a9 {
    private static a9 instance;

    public static synchronized a9 b(Context context) {
        if (instance == null) {
            instance = new a9();
        }
        return instance;
    }

    public final void c(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
