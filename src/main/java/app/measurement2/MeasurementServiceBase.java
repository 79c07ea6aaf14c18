/*
 * Gives the zzhy implementations here one common abstract supertype, adding no members.
 */
package app.measurement2;

import com.google.android.gms.measurement.internal.zzhy;

public abstract class MeasurementServiceBase implements zzhy {
}
