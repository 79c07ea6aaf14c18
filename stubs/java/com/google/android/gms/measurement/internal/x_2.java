// Stands in for a GMS measurement helper: a() tells whether the caller is on the main thread.
package com.google.android.gms.measurement.internal;

import android.os.Looper;

public final class x_2 {
    private x_2() {
    }

    public static boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
