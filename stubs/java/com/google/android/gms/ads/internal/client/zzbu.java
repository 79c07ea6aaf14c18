// Stands in for the Google Mobile Ads SDK's ad manager binder interface, as far as the app calls
// it: i0() gives the response info of the last load.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbu {
    zzdq i0() throws RemoteException;
}
