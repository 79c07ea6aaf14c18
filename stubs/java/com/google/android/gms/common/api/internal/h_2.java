// Stands in for Play services base's composite API client state: its lock (m), the results of its
// two halves (j, k), whether one half is suspended (l), its callbacks (d, and e of the other half)
// and the connection hint (i). No Google API
// connects here, so there is nothing to combine.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.b_2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class h_2 {
    public final Lock m = new ReentrantLock();
    public final Callbacks d;
    public final Callbacks e;
    public Bundle i;
    public b_2 j;
    public b_2 k;
    public boolean l;

    public h_2(Callbacks callbacks) {
        this.d = callbacks;
        this.e = callbacks;
    }

    /** Tells the callbacks the connection was suspended. */
    public static void g(h_2 state, int cause, boolean flag) {
        state.d.o(cause);
    }

    /** Combines the results of the two halves once both are in. */
    public static void h(h_2 state) {
    }

    /** Told the connection was suspended. */
    public interface Callbacks {
        void o(int cause);
    }
}
