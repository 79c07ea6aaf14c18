// Stands in for the Google Mobile Ads SDK's ad load callback binder: t0 reports a failed load with
// its error code.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbvr {
    void t0(int errorCode) throws RemoteException;
}
