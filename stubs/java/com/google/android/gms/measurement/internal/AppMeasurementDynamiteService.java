// Stands in for GMS measurement's AppMeasurementDynamiteService: c is the measurement app it
// serves.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public b0_2 c;
}
