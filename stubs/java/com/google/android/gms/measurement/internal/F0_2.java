// Stands in for GMS measurement's task that fetches conditional user properties, into an
// AtomicReference or to a bundle receiver.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class F0_2 implements Runnable {
    public final J0_2 service;
    public final AtomicReference result;
    public final String origin;
    public final String prefix;
    public final e1_2 appInfo;
    public final zzcf receiver;

    public F0_2(J0_2 service, AtomicReference result, String origin, String prefix, e1_2 appInfo) {
        this.service = service;
        this.result = result;
        this.origin = origin;
        this.prefix = prefix;
        this.appInfo = appInfo;
        this.receiver = null;
    }

    public F0_2(J0_2 service, String origin, String prefix, e1_2 appInfo, zzcf receiver) {
        this.service = service;
        this.result = null;
        this.origin = origin;
        this.prefix = prefix;
        this.appInfo = appInfo;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        List<Bundle> properties = service.a.p.conditional(origin, prefix);
        if (result != null) {
            synchronized (result) {
                result.set(properties);
                result.notifyAll();
            }
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("r", new ArrayList<>(properties));
        try {
            receiver.e(bundle);
        } catch (RemoteException e) {
            service.a.i.f.c(e, "Failed to get conditional properties");
        }
    }
}
