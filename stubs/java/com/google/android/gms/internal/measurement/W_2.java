// Stands in for GMS measurement's wrapper of an AppMeasurementSdk.OnEventListener.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class W_2 {
    public final AppMeasurementSdk.OnEventListener listener;

    public W_2(AppMeasurementSdk.OnEventListener listener) {
        this.listener = listener;
    }
}
