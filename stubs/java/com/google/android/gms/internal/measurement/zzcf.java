// Stands in for GMS measurement's bundle receiver interface (the callback a result is handed to).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzcf {
    void e(Bundle result) throws RemoteException;
}
