// Stands in for GMS measurement's AppMeasurementSdk, as far as the app uses it: its event
// listener interface.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

public class AppMeasurementSdk {
    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }
}
