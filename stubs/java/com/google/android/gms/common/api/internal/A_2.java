// Stands in for a Play services base API client wrapper: d_3 is the client (e disconnects it with
// a reason), o.o the handler of its manager; e() and g() are its connection steps, which no Google
// API needs here.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

public class A_2 {
    public final Client d_3;
    public final Manager o = new Manager();

    public A_2(Client client) {
        this.d_3 = client;
    }

    /** Connects: nothing to connect to here. */
    public void e() {
    }

    /** Takes a result of the client. */
    public void g(Object result) {
    }

    /** The client: e disconnects it, giving the reason. */
    public interface Client {
        void e(String reason);
    }

    /** The manager: o is its handler. */
    public static class Manager {
        public final Handler o = new Handler(Looper.getMainLooper());
    }
}
