// Stands in for GMS measurement's remote service interface, as far as the app calls it.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

public interface zzdx {
    /** Bundles an event for the app id. */
    byte[] g1(s_2 event, String appId) throws RemoteException;
}
