// Stands in for GMS measurement's utilities: event ids, bundles of conditional user properties,
// and handing bytes to a bundle receiver.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class c1 extends h0_2 {
    public final AtomicLong eventId = new AtomicLong(System.nanoTime() & Long.MAX_VALUE);

    public c1(b0_2 app) {
        super(app);
    }

    /** Hands bytes to the receiver as the "r" value of a bundle. */
    public final void A(zzcf receiver, byte[] bytes) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", bytes);
        try {
            receiver.e(bundle);
        } catch (RemoteException e) {
            G log = a.i;
            log.i.c(e, "Error returning byte array to wrapper");
        }
    }

    /** A new event id. */
    public final long i0() {
        return eventId.incrementAndGet();
    }

    /** Copies of the conditional user property bundles. */
    public static ArrayList n(List properties) {
        ArrayList copies = new ArrayList(properties.size());
        for (Object property : properties) {
            copies.add(new Bundle((Bundle) property));
        }
        return copies;
    }
}
