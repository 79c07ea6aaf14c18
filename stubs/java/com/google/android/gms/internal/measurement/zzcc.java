// Stands in for GMS measurement's dynamite service interface, as far as the app calls it.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface zzcc {
    void registerOnMeasurementEventListener(W_2 listener) throws RemoteException;
}
