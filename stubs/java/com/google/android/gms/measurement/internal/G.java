// Stands in for GMS measurement's logger: f is the error level, i the warning level.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class G {
    public final E f = new E(Log.ERROR);
    public final E i = new E(Log.WARN);
}
